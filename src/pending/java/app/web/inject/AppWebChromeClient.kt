package app.web.inject

import app.core.l0_2
import app.core.r1_2
import app.core.v_2
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.google.android.gms.internal.ads.l8_2
import com.vellenor.R
import com.vellenor.ui.web.WebFragment
import o6.f_2
import permission.Permissions
import app.extensions.l1_2

class AppWebChromeClient(
    private val webView: WebView,
    private val fragment: WebFragment
) : WebChromeClient() {

    /**
     * Returning true means the page waits for the dialog. The result is settled by the confirm
     * button or by the callback given to v_2.P.
     */
    override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
        val activity = fragment.activity
        // A dialog needs a live activity window, so nothing is shown once the activity is
        // finishing or the fragment is detached.
        if (activity != null && !activity.isFinishing && fragment.isAdded) {
            val dialog = f_2(activity)
            dialog.a()
            dialog.c(null, message)
            dialog.e(R.string.confirm, null) {
                result.confirm()
            }
            v_2.P(dialog) {
                result.cancel()
            }
            l0_2.m(dialog, fragment)
            dialog.show()
        }
        return true
    }

    override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
        val activity = fragment.activity
        if (activity != null && !activity.isFinishing && fragment.isAdded) {
            val dialog = f_2(activity)
            dialog.a()
            dialog.c(null, message)
            dialog.e(R.string.yes, null) {
                result.confirm()
            }
            l1_2.l(dialog, R.string.no, null) {
                result.cancel()
            }
            v_2.P(dialog) {
                result.cancel()
            }
            l0_2.m(dialog, fragment)
            dialog.show()
        }
        return true
    }

    override fun onShowFileChooser(
        view: WebView?,
        callback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        if (r1_2.i(fragment, Permissions.image)) {
            // The callback is stored before the picker launches so the picked image can be
            // delivered to the page.
            fragment.filePathCallback = callback
            // Only images can be picked, whatever types the page asks for.
            val imageIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            fragment.fileChooserLauncher.a(imageIntent)
        } else {
            fragment.requestPermissions2(arrayOf(Permissions.image), {
                fragment.filePathCallback = callback
                val imageIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                fragment.fileChooserLauncher.a(imageIntent)
            }, {
                // Both denial paths pass null so the page's pending chooser is released.
                callback?.onReceiveValue(null)
            }, {
                callback?.onReceiveValue(null)
                webView.context?.let { context ->
                    l8_2.b(context).apply {
                        f(R.string.request_change_permission_image_title)
                        c(R.string.request_change_permission_image_message)
                        e(R.string.yes, null) {
                            // The settings screen is for this package, where the user can grant
                            // the image permission by hand.
                            val uri = Uri.parse("package:com.vellenor")
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            intent.data = uri
                            fragment.context?.let { context ->
                                context.startActivity(intent)
                            }
                        }
                        l1_2.l(this, R.string.no)
                    }.show()
                }
            })
        }
        return true
    }

}
