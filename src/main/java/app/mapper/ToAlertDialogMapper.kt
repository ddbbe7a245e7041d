/*
 * Wraps a message string in the alert-dialog state with the text unchanged.
 */
package app.mapper

import io.reactivex.rxjava3.functions.Function
object ToAlertDialogMapper : Function<String, ContentState.ShowAlertDialogState> {
    override fun apply(it: String): ContentState.ShowAlertDialogState =
        ContentState.ShowAlertDialogState(it)
}
