/*
 * Reduces an item click to the clicked item's status, wrapped as an ItemClickedState.
 */
package ixmerex

import io.reactivex.rxjava3.functions.Function

object ItemClickedToStateMapper :
    Function<AutoplayAction.ItemClicked, AutoplayState.ItemClickedState> {
    override fun apply(action: AutoplayAction.ItemClicked) =
        AutoplayState.ItemClickedState(action.item.status)
}
