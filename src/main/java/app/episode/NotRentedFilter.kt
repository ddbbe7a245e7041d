/*
 * Passes rent-dialog states whose isFirst flag is false; RentedFilter passes exactly the other
 * ones.
 */
package app.episode

import app.episode.ViewerState.ShowRentEpisodeDialog
import io.reactivex.rxjava3.functions.Predicate

object NotRentedFilter : Predicate<ShowRentEpisodeDialog> {
    override fun test(it: ShowRentEpisodeDialog): Boolean {
        return !it.isFirst
    }
}
