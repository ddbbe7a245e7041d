/*
 * Answers a PreviousEpisodeClicked event with a fresh ScrollToTopState and ignores the event's
 * contents.
 */
package app.episode

import functions.Mapper

object CloseDestinationMapper : Mapper {
    override fun apply(value: Any): Any {
        value as EpisodeEvent.PreviousEpisodeClicked
        return ViewerState.ScrollToTopState()
    }

}
