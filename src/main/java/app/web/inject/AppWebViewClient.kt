/*
 * Steers navigation inside the fragment's WebView. Finished loads are reported to the view model,
 * and main-frame failures swap in a bundled error page. Link clicks are sorted by pattern: intent
 * and store links go to other apps, app-scheme and tracking links become view model actions, and
 * only unmatched links load in the WebView. All state it touches lives in the fragment's view
 * model and binding.
 */
package app.web.inject

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.bundle.openStore
import com.vellenor.domain.usecase.web.WebEvent
import com.vellenor.ui.web.WebFragment
import java.net.URLDecoder

class AppWebViewClient(
    private val webView: WebView,
    private val fragment: WebFragment
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // The error page is skipped so that showing it is not reported as an ordinary page load.
        if (url != null && url != "file:///android_asset/html/webview_error_page.html") fragment.viewModel.actionDispatcher.dispatch(WebEvent.LoadUrl(url))
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // A null request counts as the main frame, so only subresource failures are ignored.
        // Nothing happens while the loading state is true.
        if (request?.isForMainFrame != false && fragment.viewModel.loadingState.value != true) {
            fragment.binding.webView.loadUrl("file:///android_asset/html/webview_error_page.html")
            fragment.viewModel.actionDispatcher.dispatch(WebEvent.Refresh())
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        // Each matched branch reaches the final return true, so the WebView does not load that URL
        // itself.
        when {
            url.matches(Regex("^intent:?\\w*://\\S+$")) || url.matches(Regex("^market://\\S+$")) -> {
                webView.context?.let { context ->
                    val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    // Adding BROWSABLE and clearing the component and selector restrict the parsed
                    // intent to browsable activities found through intent filters, rather than to
                    // a class named in the URL.
                    intent.component = null
                    intent.selector = null
                    val packageName = intent.`package`
                    // With no package in the URL, the intent is launched as it resolves, and
                    // loading is still suppressed.
                    if (!packageName.isNullOrEmpty()) {
                        val pm = context.packageManager
                        // 1. IsInstalled?
                        // 2. HasLaunchIntent?
                        val isInstalled = try {
                            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES) != null
                        } catch (e: PackageManager.NameNotFoundException) {
                            false
                        }
                        // The store opens only when both checks fail, i.e. there is no package
                        // info and no launch intent. Otherwise the intent is started, and a
                        // missing handler is ignored.
                        if (!isInstalled && pm.getLaunchIntentForPackage(packageName) == null) {
                            openStore(context, packageName)
                        } else {
                            try {
                                context.startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                            }
                        }
                    } else {
                        try {
                            context.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                        }
                    }
                }
            }
            url.matches(Regex("^vellenor://refreshToken(\\?redirectionUrl=)\\S+")) -> {
                val redirectUrl = url.filter { url.isNotEmpty() && url.matches(Regex("^vellenor://refreshToken(\\?redirectionUrl=)\\S+")) }
                val redirectUrlEncoded = try {
                    // Everything after the query key is percent-decoded, e.g. a%2Fb becomes a/b. A
                    // malformed escape throws, and an empty target is dispatched instead.
                    URLDecoder.decode(redirectUrl.substringAfter("vellenor://refreshToken?redirectionUrl="), "UTF-8")
                } catch (iae: IllegalArgumentException) {
                    ""
                }
                //리프레시 토큰 요청 후 redirectUrlEncoded 경로로 이동
                fragment.viewModel.actionDispatcher.dispatch(WebEvent.RefreshTokenAndRedirect(redirectUrlEncoded))
            }
            url.matches(Regex("^vellenor://browser/\\S+$")) -> {
                fragment.viewModel.openUrl(url)
            }
            url.matches(Regex("^vellenor://webview/\\S+$")) -> {
                fragment.viewModel.openUrl(url)
            }
            // Links in this other scheme are opened, and the web screen is also sent back.
            url.matches(Regex("^manhwakyung://\\S+$")) -> {
                fragment.viewModel.openUrl(url)
                fragment.viewModel.actionDispatcher.dispatch(WebEvent.Back())
            }
            url.matches(Regex("^https://vellenor.*.onelink.me/\\S+$")) -> {
                fragment.viewModel.openUrl(try {
                    // A deep_link_value of home becomes the app scheme prefix followed by home. If
                    // the parameter is missing or parsing throws, the link is opened unchanged.
                    Uri.parse(url).getQueryParameter("deep_link_value")?.let { "vellenor://$it" } ?: url
                } catch (e: Exception) {
                    url
                })
                fragment.viewModel.actionDispatcher.dispatch(WebEvent.Back())
            }
            else -> {
                // Unmatched links dispatch BackPressed(false), the counterpart of the bridge's
                // BackPressed(true), and then fall through to the default handling.
                fragment.viewModel.actionDispatcher.dispatch(WebEvent.BackPressed(false))
                return super.shouldOverrideUrlLoading(view, request)
            }
        }

        return true
    }
}
