package extensions

import androidx.annotation.StringRes
import com.afollestad.materialdialogs.MaterialDialog

/**
 * Sets the negative button's text to [res]; [handler] runs when it is clicked.
 */
fun MaterialDialog.negativeButton(@StringRes res: Int, handler: (MaterialDialog) -> Unit): MaterialDialog =
    negativeButton(res, null, handler)
