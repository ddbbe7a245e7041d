package app.comment3

import iu.i_2

internal object ToAlertDialogState :
    i_2<String, CommentState.ShowAlertDialogState> {
    /**
     * Every error message uses the default requestClickListener of true.
     */
    override fun apply(it: String) = CommentState.ShowAlertDialogState(it)
}
