package com.vellenor.ui.title

import androidx.annotation.StringRes
import com.afollestad.materialdialogs.MaterialDialog

/**
 * Sets the title screen dialog's positive button text to [res]; [handler] runs when it is clicked.
 */
fun MaterialDialog.positiveButton(@StringRes res: Int, handler: (MaterialDialog) -> Unit): MaterialDialog =
    positiveButton(res, null, handler)
