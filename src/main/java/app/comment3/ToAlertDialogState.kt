/*
 * Wraps an error message into an alert dialog state that requests its click listener by default.
 */
package app.comment3

import io.reactivex.rxjava3.functions.Function

internal object ToAlertDialogState :
    Function<String, CommentState.ShowAlertDialogState> {
    override fun apply(it: String) = CommentState.ShowAlertDialogState(it)
}
