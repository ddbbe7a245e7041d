package app.mapper

import iu.i_2

/**
 * The first value is the dialog message, and the second supplies the episode id.
 */
object ToAlreadyRentMapper :
    i_2<Pair<String, ScreenAction.ChargeClicked>, ContentState.ShowAlreadyRentDialogState> {
    override fun apply(it: Pair<String, ScreenAction.ChargeClicked>): ContentState.ShowAlreadyRentDialogState =
        ContentState.ShowAlreadyRentDialogState(
            it.first,
            it.second.episodeId
        )
}
