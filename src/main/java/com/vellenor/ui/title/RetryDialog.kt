package com.vellenor.ui.title

import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.vellenor.R

/**
 * Tells that the screen could not be loaded and offers to load it again with [retry].
 */
fun Fragment.showRetryDialog(retry: () -> Unit) {
    context?.let { context ->
        MaterialDialog(context).show {
            message(R.string.common_error_message)
            positiveButton(R.string.retry) { retry() }
            negativeButton(R.string.no)
        }
    }
}
