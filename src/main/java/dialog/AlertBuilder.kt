/*
 * Wraps one MaterialDialog made in the constructor. Each setter passes straight to it, so settings
 * apply in call order, and show displays whatever has been set so far.
 */
package dialog

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton

/**
 * Builds an alert on a MaterialDialog: title, message, a positive button and an optional
 * negative one. [cancelable] must be set before [create].
 */
class AlertBuilder(context: Context) {

    val materialDialog = MaterialDialog(context)

    var cancelable: Boolean = true

    /**
     * cancelable is copied to the dialog only here, so changing it after create has no effect
     * unless create runs again.
     */
    fun create() {
        materialDialog.cancelable(cancelable)
    }

    fun setTitle(@StringRes res: Int? = null, text: String? = null) {
        materialDialog.title(res, text)
    }

    fun setMessage(@StringRes res: Int? = null, text: String? = null) {
        materialDialog.message(res, text)
    }

    /**
     * The click handler drops the dialog argument MaterialDialog passes and calls onClick with
     * none.
     */
    fun setPositiveButton(@StringRes res: Int, onClick: () -> Unit) {
        materialDialog.positiveButton(res) { onClick() }
    }

    fun hideNegativeButton() {
        materialDialog.getActionButton(WhichButton.NEGATIVE).visibility = View.GONE
    }

    fun show() {
        materialDialog.show()
    }

    fun dismiss() {
        materialDialog.dismiss()
    }
}
