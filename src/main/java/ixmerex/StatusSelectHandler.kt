/*
 * Writes the clicked item's status to the autoplay repository as a side effect, then emits Unit so
 * that a selection can be signalled.
 */
package ixmerex

import io.reactivex.rxjava3.functions.Function

class StatusSelectHandler(
    val viewModel: AutoplayViewModel
) : Function<AutoplayAction.ItemClicked, Unit> {
    override fun apply(action: AutoplayAction.ItemClicked) {
        viewModel.videoAutoplayStatusRepository.setStatus(action.item.status)
        return Unit
    }
}
