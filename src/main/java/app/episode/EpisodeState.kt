package app.episode

import com.vellenor.data.local.entity.Episode
import com.vellenor.data.local.entity.LikeEpisode
import com.vellenor.data.remote.model.response.ChargeInfoResponse
import com.vellenor.data.remote.model.response.CommentResponse
import com.vellenor.data.remote.model.response.EpisodeContentsResponse
import com.vellenor.data.remote.model.response.PostTagResponse
import com.vellenor.data.local.entity.Season
import app.nav.Route
import app.resources.ResourceProvider
import com.vellenor.R
import com.vellenor.data.remote.model.response.VellenorErrorResponse

/**
 * The viewer states and one-off events EpisodeViewModel2 binds to its LiveData fields.
 */
sealed class EpisodeState {
    data class Content(val episode: Episode) : EpisodeState()
    data class Scroll(val scroll: EpisodeAction.Scrolled) : EpisodeState()
    data class ScreenInfo(val episodeId: Long) : EpisodeState()

    data class Like(val likeEpisode: LikeEpisode) : EpisodeState() {
        /**
         * The same episode with the like turned over; this is what gets saved.
         */
        fun toggled(): LikeEpisode = likeEpisode.copy(like = !likeEpisode.like)

        companion object {
            /**
             * From a stored like, or from the like that comes with the loaded contents.
             */
            fun of(value: Any): Like = when (value) {
                is ContentLoaded -> Like(LikeEpisode(value.contents.episodeId, value.contents.like))
                else -> Like(value as LikeEpisode)
            }
        }
    }

    /**
     * Binge reading (the next episode opens on its own at the end) as the route asks for it; the
     * direction is vertical unless the setting is built otherwise (EpisodeViewModel2 gives it the
     * shown episode's), and only a horizontal viewer shows the cut guide.
     */
    data class ViewerSetting(val isBinged: Boolean, val isVertical: Boolean = true) : EpisodeState() {
        val showGuide: Boolean get() = !isVertical

        fun toggled(): ViewerSetting = copy(isBinged = !isBinged)

        fun message(resources: ResourceProvider): String = resources.getString(
            if (isBinged) R.string.binge_start_toast_message else R.string.binge_end_toast_message
        )

        companion object {
            fun of(route: Route.Episode2) = ViewerSetting(route.isBinge)

            /**
             * An episode that must be rented first is not read on in binge mode.
             */
            fun of(info: ChargeInfoResponse) = ViewerSetting(false)
        }
    }

    data class Siblings(val episodes: List<Season.Episode>) : EpisodeState()

    data class ContentLoaded(val contents: EpisodeContentsResponse) : EpisodeState() {
        val isFirstPage: Boolean get() = contents.page == 0
    }

    data class PostTags(val postTag: PostTagResponse) : EpisodeState()

    data class TitleInfo(val title: Episode.Title) : EpisodeState()
    data class Comments(val comments: List<CommentResponse.Content>) : EpisodeState()
    data class CommentCount(val count: Int) : EpisodeState()
    data class ScrollTo(val position: Int) : EpisodeState()
    data class RestorePosition(val position: Int) : EpisodeState()
    data class MenuVisibilityChanged(val visible: Boolean) : EpisodeState()
    data class MenuVisibility(val visible: Boolean) : EpisodeState() {
        val isVisible: Boolean get() = visible
    }
    object ShareSheet : EpisodeState()
    data class AutoScroll(val enabled: Boolean) : EpisodeState() {
        val isAutoScroll: Boolean get() = enabled

        fun message(resources: ResourceProvider): String =
            resources.getString(R.string.episode_auto_scroll_toast_message)
    }
    data class Guide(val visible: Boolean) : EpisodeState()
    object AutoScrollStopped : EpisodeState()
    data class AutoScrollAvailability(val available: Boolean) : EpisodeState()
    data class ErrorMessage(val message: String) : EpisodeState()
    data class CommentPreview(val episode: Episode) : EpisodeState()
    data class EndReached(val reached: Boolean) : EpisodeState()

    /**
     * A relative step, +1 or -1, not an absolute speed.
     */
    data class AutoScrollSpeed(val step: Int) : EpisodeState()
    data class ScrollProgress(val value: Int) : EpisodeState()
    data class Favorite(val added: Boolean) : EpisodeState()

    data class Ad(val info: ChargeInfoResponse) : EpisodeState()

    data class RentOption(val info: ChargeInfoResponse) : EpisodeState() {
        /**
         * The coins the episode costs.
         */
        val price: Int get() = info.useCoin

        /**
         * Every charge type other than FREE can be rented (the first commit's NonFreeChargeFilter),
         * as title detail offers the rent for the same charge info.
         */
        val rentable: Boolean get() = info.chargeType != ChargeInfoResponse.ChargeType.FREE
    }

    data class PurchaseDialog(val option: RentOption, val coins: Long) : EpisodeState()

    data class RentDialog(val option: RentOption, val coins: Long) : EpisodeState() {
        /**
         * Enough coins for the price; otherwise the dialog tells of the shortage.
         */
        val canRent: Boolean get() = coins >= option.price
    }

    data class ChargeResult(val error: VellenorErrorResponse, val shouldUpdate: Boolean) : EpisodeState()
    data class ScrolledEpisode(val scroll: EpisodeAction.Scrolled, val episode: Episode) : EpisodeState() {
        /**
         * The reader has scrolled to the end of the episode.
         */
        val isReadEnd: Boolean get() = scroll.nearBottom
    }
}
