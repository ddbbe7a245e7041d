/*
 * Passes rent-dialog states whose isFirst flag is true, the complement of NotRentedFilter.
 */
package app.episode

import app.episode.ViewerState.ShowRentEpisodeDialog
import io.reactivex.rxjava3.functions.Predicate

object RentedFilter : Predicate<ShowRentEpisodeDialog> {
    override fun test(it: ShowRentEpisodeDialog): Boolean {
        return it.isFirst
    }
}
