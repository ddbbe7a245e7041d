package app.mapper

import iu.i_2

/**
 * The string becomes the dialog message as is, and empty strings pass through.
 */
object ToAlertDialogMapper : i_2<String, ContentState> {
    override fun apply(it: String): ContentState =
        ContentState.ShowAlertDialogState(it)
}
