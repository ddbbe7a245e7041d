/*
 * Extracts the episode id from a lottery episode click, and the title id is dropped.
 */
package app.title.viewmodel

import io.reactivex.rxjava3.functions.Function

object LotteryEpisodeIdMapper : Function<TitleViewAction.LotteryTitleEpisodeClicked, Long> {
    override fun apply(action: TitleViewAction.LotteryTitleEpisodeClicked): Long {
        return action.episodeId
    }
}
