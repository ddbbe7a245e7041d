package app.episode

import app.episode.EpisodeState.ShowRentEpisodeDialog
import io.reactivex.functions.Predicate

object RentedFilter : Predicate<ShowRentEpisodeDialog> {
    override fun test(it: ShowRentEpisodeDialog): Boolean {
        // Passes only dialogs whose isFirst is true, complementing NotRentedFilter.
        return it.isFirst
    }
}
