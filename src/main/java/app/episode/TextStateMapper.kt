/*
 * Wraps a string in an alert dialog state, passing false as the flag.
 */
package app.episode

import io.reactivex.rxjava3.functions.Function

private val TextStateMapper = Function<String, ViewerState.ShowAlertDialogState> {
    ViewerState.ShowAlertDialogState(it, false)
}
