/*
 * User actions on the title screen, which the view model splits by subtype with ofType.
 */
package app.title.viewmodel

import com.vellenor.data.local.entity.Season
import com.vellenor.data.local.entity.Title

sealed class TitleViewAction {
    /**
     * Carries no data, and TitleViewModel2 uses it to set the reload flag and to trigger
     * navigation.
     */
    object ScreenOpened : TitleViewAction()
    data class FirstEpisodeFromTitleClicked(
        val episodeId: Long
    ) : TitleViewAction()

    data class EpisodeClicked(
        val title: Title,
        val episode: Season.Episode
    ) : TitleViewAction()

    data class LotteryTitleEpisodeClicked(
        val titleId: Long,
        val episodeId: Long
    ) : TitleViewAction()
}
