/*
 * Defines the closed set of states the episode viewer can be put into, from list contents and
 * scroll positions to dialogs, animations and visibility flags. The class is sealed, so every
 * subtype is declared here and a when over a ViewerState can be exhaustive without an else branch.
 * Most cases are data classes compared by their fields. IndexState and ToggleState are plain
 * classes, so two of them holding the same value are still not equal.
 */
package app.episode

import com.vellenor.data.local.entity.RecommendedTitle
import com.vellenor.data.remote.model.response.CommentResponse

sealed class ViewerState {
    /**
     * IdleState, EmptyState and ResetState are objects that carry no data, so each is a single
     * shared instance and always equals itself.
     */
    object IdleState : ViewerState()
    object EmptyState : ViewerState()

    data class EpisodeItemList(
        val episodeItems: List<DetailSectionItem>,
        val position: Int
    ) : ViewerState()

    /**
     * This subtype has the same name as the Episode entity, so the entity is written with its full
     * package name here, as are LikeEpisode and CommentTotalElements.
     */
    data class Episode(val episode: com.vellenor.data.local.entity.Episode) : ViewerState()

    data class AutoScrollState(
        val speed: Int
    ) : ViewerState()

    /**
     * As a plain class, IndexState uses identity equality, so two IndexState(3) instances are
     * different values, unlike with the data classes here.
     */
    class IndexState(
        val value: Int
    ) : ViewerState()

    data class MaxLastVisibleItemPositionState(
        val lastVisibleItemPosition: Int
    ) : ViewerState()

    data class SmoothScroll(
        val position: Int
    ) : ViewerState()

    data class ShowAdState(
        val titleId: Long,
        val episodeId: Long
    ) : ViewerState()

    /**
     * Like IndexState, ToggleState compares by identity rather than by visible.
     */
    class ToggleState(
        val visible: Boolean
    ) : ViewerState()

    data class Binge(
        val binged: Boolean
    ) : ViewerState()

    data class BgmState(
        val isPlaying: Boolean
    ) : ViewerState()

    data class RecommendedTitles(
        val recommendedTitle: RecommendedTitle
    ) : ViewerState()

    data class LikeEpisode(
        val likeEpisode: com.vellenor.data.local.entity.LikeEpisode
    ) : ViewerState()

    data class CommentTotalElements(
        val commentTotalElements: com.vellenor.data.local.entity.CommentTotalElements
    ) : ViewerState()

    data class VisibleCutCommentEditFieldState(
        val isShown: Boolean
    ) : ViewerState()

    data class ShowBgmBtnState(
        val show: Boolean
    ) : ViewerState()

    data class ShowCuttoonGuideAnimation(
        val show: Boolean
    ) : ViewerState()

    data class ShowLackOfCoinDialog(
        val episodeId: Long,
        val titleId: Long,
        val ownCoin: Int,
        val useCoin: Int,
        val hasAd: Boolean
    ) : ViewerState()

    data class ShowRentEpisodeDialog(
        val episodeId: Long,
        val titleId: Long,
        val ownCoin: Int,
        val useCoin: Int,
        val rentDurationHours: Int,
        val isFirst: Boolean,
        val episodeTitle: String,
        val hasAd: Boolean
    ) : ViewerState()

    data class UpdateCutComments(
        val cutPosition: Int
    ) : ViewerState()

    data class VisibleItemPosition(
        val firstVisibleItemPosition: Int,
        val lastVisibleItemPosition: Int
    ) : ViewerState()

    data class TitlePostTag(
        val tagName: String,
        val postCount: Int
    ) : ViewerState()

    object ResetState : ViewerState()

    /**
     * An overlay (such as the comment input) covers the viewer.
     */
    data class OverlayState(val visible: Boolean) : ViewerState()

    /**
     * The viewer's toolbar and bottom controls are shown.
     */
    data class ControlsState(val visible: Boolean) : ViewerState()

    /**
     * isShown defaults to false, so ShowAutoScrollState() with no argument means hidden.
     */
    data class ShowAutoScrollState(
        val isShown: Boolean = false
    ) : ViewerState()

    data class ShowAlertDialogState(
        val message: String,
        val shouldUpdate: Boolean
    ) : ViewerState()

    data class BestComments(
        val comments: List<CommentResponse.Content>
    ) : ViewerState()

    data class LastCut(
        val visible: Boolean
    ) : ViewerState()

    data class ShowToolbarAndBottomLayout(
        val visible: Boolean
    ) : ViewerState()

    data class LikeAnimationState(
        val fileName: String,
        val imageAssetsFolder: String
    ) : ViewerState()

    /**
     * id has a default and is the only field, so every ScrollToTopState() equals every other one,
     * unlike two IndexState instances.
     */
    data class ScrollToTopState(val id: String = "scrollToTop") : ViewerState()
}
