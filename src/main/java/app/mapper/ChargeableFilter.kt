/*
 * An Rx predicate that passes only rent-dialog states whose isFirst flag is true and drops all
 * others.
 */
package app.mapper

import io.reactivex.rxjava3.functions.Predicate
internal object ChargeableFilter : Predicate<ContentState.ShowRentEpisodeDialog> {
    override fun test(item: ContentState.ShowRentEpisodeDialog): Boolean {
        return item.isFirst
    }
}
