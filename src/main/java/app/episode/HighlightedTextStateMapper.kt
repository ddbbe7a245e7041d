/*
 * Wraps a string in an alert dialog state, passing true as the flag.
 */
package app.episode

import io.reactivex.rxjava3.functions.Function

private val HighlightedTextStateMapper = Function<String, ViewerState.ShowAlertDialogState> {
    ViewerState.ShowAlertDialogState(it, true)
}
