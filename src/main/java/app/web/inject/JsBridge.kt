/*
 * Exposes methods that page JavaScript can call on the injected object, each turning a call into
 * an event for the web view model. The bridge keeps no state of its own. Its methods run on the
 * WebView's JavaScript thread, not the main thread, so the dispatch targets receive calls from
 * that thread.
 */
package app.web.inject

import android.net.Uri
import android.webkit.JavascriptInterface
import app.gson.GsonHolder
import app.reader.ReaderEvent
import com.vellenor.domain.usecase.web.ContentParam
import com.vellenor.domain.usecase.web.WebEvent
import com.vellenor.ui.web.WebViewModel
import java.util.regex.Pattern

class JsBridge(private val webViewModel: WebViewModel) {

    @JavascriptInterface
    fun closeWebView() {
        webViewModel.actionDispatcher.dispatch(WebEvent.Reload())
    }

    @JavascriptInterface
    fun fetchAppInfo(json: String) {
        webViewModel.actionDispatcher.dispatch(WebEvent.FetchAppInfo(json))
    }

    @JavascriptInterface
    fun navigateToContent(paramJson: String) {
        // The JSON is parsed into a ContentParam with the shared Gson instance, and malformed JSON
        // makes Gson throw.
        webViewModel.actionDispatcher.dispatch(WebEvent.NavigateToContent(GsonHolder.gson.fromJson(paramJson, ContentParam::class.java)))
    }

    @JavascriptInterface
    fun navigateToRalviVel(eventId: String) {
        // Unlike the others, this call goes to the repository as a reader event. A non-numeric id
        // makes toLong throw.
        webViewModel.repository.dispatch(ReaderEvent.RalviVelClicked.Event(eventId.toLong()))
    }

    @JavascriptInterface
    fun navigateToSignIn() {
        webViewModel.actionDispatcher.dispatch(WebEvent.Exit())
    }

    @JavascriptInterface
    fun openBrowser(url: String) {
        // Applies the same deep-link rewrite as the WebView client, and dispatches Back only for
        // those links.
        val matcher = Pattern.compile("^https://vellenor.*.onelink.me/\\S+$").matcher(url)
        if (matcher.matches()) {
            webViewModel.openUrl(try {
                Uri.parse(url).getQueryParameter("deep_link_value")?.let { "vellenor://" + it } ?: url
            } catch (e: Exception) {
                url
            })
            webViewModel.actionDispatcher.dispatch(WebEvent.Back())
        } else {
            webViewModel.openUrl(url)
        }
    }

    @JavascriptInterface
    fun refreshTokenAndRedirect(url: String) {
        webViewModel.actionDispatcher.dispatch(WebEvent.RefreshTokenAndRedirect(url))
    }

    @JavascriptInterface
    fun setAppInfo(json: String) {
        webViewModel.actionDispatcher.dispatch(WebEvent.SetAppInfo(json))
    }

    @JavascriptInterface
    fun shareLink(url: String) {
        webViewModel.actionDispatcher.dispatch(WebEvent.NavigateToShare(url))
    }

    @JavascriptInterface
    fun shouldBlockingBackPage() {
        webViewModel.actionDispatcher.dispatch(WebEvent.BackPressed(true))
    }

}
