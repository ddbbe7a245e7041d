/*
 * Wraps a callback as a dialog function that, when invoked with any dialog, calls the callback
 * with the stored dialog instead.
 */
package app.extensions

class ActionInvoker(private val action: com.afollestad.materialdialogs.MaterialDialog, private val callback: (com.afollestad.materialdialogs.MaterialDialog) -> Unit) : (com.afollestad.materialdialogs.MaterialDialog) -> Unit {
    override fun invoke(it: com.afollestad.materialdialogs.MaterialDialog) = callback(action)
}
