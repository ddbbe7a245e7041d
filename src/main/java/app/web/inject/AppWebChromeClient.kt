/*
 * Shows page alerts and confirms as Material dialogs, and answers image uploads with the system
 * image picker. Each JavaScript dialog is settled through its JsResult: by a button, by
 * cancelling, or by an immediate cancel when the fragment cannot host a dialog. For uploads, the
 * page's callback is stored on the fragment before the fragment's launcher starts the picker. When
 * the image permission is missing, the permission request decides whether the picker opens or the
 * page gets null.
 */
package app.web.inject

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.afollestad.materialdialogs.MaterialDialog as l8_2
import com.afollestad.materialdialogs.callbacks.onCancel
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.vellenor.R
import com.vellenor.ui.web.WebFragment
import com.afollestad.materialdialogs.MaterialDialog as f_2
import app.constants.Permissions
import permission.isPermissionGranted
import permission.requestPermissions2

class AppWebChromeClient(
    private val webView: WebView,
    private val fragment: WebFragment
) : WebChromeClient() {

    /**
     * Returning true means the page waits for the dialog. The result is settled by the confirm
     * button or by the callback given to onCancel, or cancelled at once when no dialog is shown.
     */
    override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
        val activity = fragment.activity
        if (activity != null && !activity.isFinishing && fragment.isAdded) {
            val dialog = f_2(activity)
            dialog.message(null, message)
            dialog.positiveButton(R.string.confirm, null) {
                result.confirm()
            }
            dialog.onCancel {
                result.cancel()
            }
            // Binds the dialog to the fragment's lifecycle, so the library dismisses it when the
            // fragment is destroyed.
            dialog.lifecycleOwner(fragment)
            dialog.show()
        } else {
            result.cancel()
        }
        return true
    }

    /**
     * Follows the same flow as the alert, but both No and backing out cancel, so the page's
     * confirm() returns true only after Yes.
     */
    override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
        val activity = fragment.activity
        if (activity != null && !activity.isFinishing && fragment.isAdded) {
            val dialog = f_2(activity)
            dialog.message(null, message)
            dialog.positiveButton(R.string.yes, null) {
                result.confirm()
            }
            dialog.negativeButton(R.string.no, null) {
                result.cancel()
            }
            dialog.onCancel {
                result.cancel()
            }
            dialog.lifecycleOwner(fragment)
            dialog.show()
        } else {
            result.cancel()
        }
        return true
    }

    /**
     * Returning true takes over the callback, so every path must end in onReceiveValue: either
     * through the picker result the fragment handles or with null here. fileChooserParams is not
     * read, and only images are offered.
     */
    override fun onShowFileChooser(
        view: WebView?,
        callback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        if (isPermissionGranted(fragment, Permissions.image)) {
            // The callback is stored before launching, so it is already in place when the picker
            // result arrives.
            fragment.filePathCallback = callback
            val imageIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            fragment.fileChooserLauncher.launch(imageIntent)
        } else {
            // The first lambda repeats the granted path once permission is given. The other two
            // both send null, which releases the page's pending chooser.
            fragment.requestPermissions2(arrayOf(Permissions.image), {
                fragment.filePathCallback = callback
                val imageIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                fragment.fileChooserLauncher.launch(imageIntent)
            }, {
                callback?.onReceiveValue(null)
            }, {
                callback?.onReceiveValue(null)
                // The third case also shows a dialog that leads to this app's details screen in
                // system settings, where the permission can be changed by hand.
                webView.context?.let { context ->
                    l8_2(context).apply {
                        title(R.string.request_change_permission_image_title)
                        message(R.string.request_change_permission_image_message)
                        positiveButton(R.string.yes, null) {
                            val uri = Uri.parse("package:com.vellenor")
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            intent.data = uri
                            fragment.context?.let { context ->
                                context.startActivity(intent)
                            }
                        }
                        negativeButton(R.string.no)
                    }.show()
                }
            })
        }
        return true
    }

}
