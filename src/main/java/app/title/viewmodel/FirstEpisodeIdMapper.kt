/*
 * Extracts the episode id from a first-episode click for the shared id stream.
 */
package app.title.viewmodel

import io.reactivex.rxjava3.functions.Function

object FirstEpisodeIdMapper : Function<TitleViewAction.FirstEpisodeFromTitleClicked, Long> {
    override fun apply(action: TitleViewAction.FirstEpisodeFromTitleClicked): Long {
        return action.episodeId
    }
}
