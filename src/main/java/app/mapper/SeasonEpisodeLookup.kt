package app.mapper

import io.reactivex.rxjava3.functions.Function

object SeasonEpisodeLookup : Function<Pair<ScreenAction.SeasonSelected, ContentState.Season2>, Boolean> {

    /**
     * Returns the opposite of the selected season's isExpand flag, so the caller receives that
     * season's toggled expand state.
     */
    override fun apply(pair: Pair<ScreenAction.SeasonSelected, ContentState.Season2>): Boolean {
        val (action, screen) = pair
        // first throws NoSuchElementException if no season has the selected number.
        val season = screen.seasonUiModels.first { it.season.seasonNumber == action.seasonNumber }

        return !season.isExpand
    }
}
