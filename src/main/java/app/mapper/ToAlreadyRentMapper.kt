/*
 * Builds the already-rented dialog state from a message and the ChargeClicked action, taking only
 * the action's episodeId.
 */
package app.mapper

import io.reactivex.rxjava3.functions.Function
object ToAlreadyRentMapper :
    Function<Pair<String, ScreenAction.ChargeClicked>, ContentState.ShowAlreadyRentDialogState> {
    override fun apply(it: Pair<String, ScreenAction.ChargeClicked>): ContentState.ShowAlreadyRentDialogState =
        ContentState.ShowAlreadyRentDialogState(
            it.first,
            it.second.episodeId
        )
}
