/*
 * Wraps the built autoplay option list, unchanged, in an ItemState.
 */
package ixmerex

import io.reactivex.rxjava3.functions.Function

object ItemsMapper : Function<List<AutoplayItem>, AutoplayState.ItemState> {
    override fun apply(items: List<AutoplayItem>) = AutoplayState.ItemState(items)
}
