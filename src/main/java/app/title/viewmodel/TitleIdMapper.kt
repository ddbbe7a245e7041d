/*
 * Returns the clicked episode's id, feeding it into the shared episode-id stream.
 */
package app.title.viewmodel

import io.reactivex.rxjava3.functions.Function

object TitleIdMapper : Function<TitleViewAction.EpisodeClicked, Long> {
    override fun apply(action: TitleViewAction.EpisodeClicked): Long {
        return action.episode.id
    }
}
