/*
 * Defines the closed set of states the title screen can emit: toolbar and popup flags, season,
 * progress, read-episode, D-day, tag and title data, and dialog requests. Because the class is
 * sealed, a `when` over ContentState can cover every variant without an else branch, and the
 * mappers in this package build several of these variants.
 */
package app.mapper

import com.vellenor.data.local.entity.EpisodeProgress
import com.vellenor.data.local.entity.ReadEpisode
import com.vellenor.data.local.entity.Season
import com.vellenor.data.local.entity.Title
import com.vellenor.data.remote.model.response.PostTagResponse

sealed class ContentState{
    object Idle : ContentState()
    data class ShowToolbarTitle(val show: Boolean) : ContentState()
    data class ShowPickPopup(val show: Boolean) : ContentState()
    data class Season2(val seasonUiModels: List<SeasonUiModel>) : ContentState() {
        // printed under the name "Season"
        override fun toString(): String = "Season(seasonUiModels=$seasonUiModels)"

        /**
         * Pairs a season with whether its row is shown expanded.
         */
        data class SeasonUiModel(val season: Season, val isExpand: Boolean)
    }

    data class EpisodeProgresses(val episodeProgresses: List<EpisodeProgress>) : ContentState()
    data class ReadEpisodes(val readEpisodes: List<ReadEpisode>) : ContentState()
    /**
     * item may be null, because ToNextEpisodeState copies Title.nextEpisode into it as is.
     */
    data class DDayItem(val item: Title.NextEpisode?) : ContentState()
    // The title screen's items read the next-episode D-day state as NextEpisodeState.
    typealias NextEpisodeState = DDayItem
    data class TitlePostTag(val postTag: PostTagResponse) : ContentState()
    data class TitleState(@JvmField val title: Title, val expand: Boolean) : ContentState() {
        // printed under the name "Title"
        override fun toString(): String = "Title(title=$title, expand=$expand)"
    }

    //dialog states
    data class ShowAlertDialogState(val message: String) : ContentState()
    data class ShowAlreadyRentDialogState(val message: String, val episodeId: Long) : ContentState()
    /**
     * As built by ToLackOfCoinState, isFirst is true when the episode's rentExpireAt is null, and
     * ownCoin is the coin count passed in beside the charge info.
     */
    data class ShowRentEpisodeDialog(
        val episodeId: Long,
        val titleId: Long,
        val ownCoin: Int,
        val useCoin: Int,
        val rentDurationHours: Int,
        val isFirst: Boolean,
        val episodeTitle: String,
        val hasAd: Boolean
    ) : ContentState()
    data class ShowLackOfCoinDialog(
        val episodeId: Long,
        val titleId: Long,
        val ownCoin: Int,
        val useCoin: Int,
        val hasAd: Boolean
    ) : ContentState()
}
