/*
 * Predicate that passes an episode item list only when it holds at least one episode item.
 */
package app.episode.callbacks

import app.episode.ViewerState as EpisodeViewState

object NonEmptyFilter : (EpisodeViewState.EpisodeItemList) -> Boolean {
    override fun invoke(p1: EpisodeViewState.EpisodeItemList): Boolean {
        return p1.episodeItems.isNotEmpty()
    }
}
