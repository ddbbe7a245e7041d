/*
 * Defines the closed set of user and view events the episode viewer reacts to, grouped into nested
 * sealed families so that a when over a family must cover every member. Objects carry no data and
 * compare by identity; data classes carry ids, positions or tracking maps that mappers such as the
 * visible-position and recommendation mappers read.
 */
package app.episode

import com.vellenor.data.local.entity.RecommendedTitle
import app.nav.PurchaseKind
import app.nav.Route

sealed class EpisodeEvent {
    sealed class TabEvent : EpisodeEvent() {
        object TabSelectedFirst : TabEvent()
        object TabSelectedSecond : TabEvent()
        object TabSelectedThird : TabEvent()
    }

    sealed class AutoScrollEvent : EpisodeEvent() {
        object AutoScrollStarted : AutoScrollEvent()
        object AutoScrollStopped : AutoScrollEvent()
    }

    sealed class DialogEvent : EpisodeEvent() {
        object DialogConfirmed : DialogEvent()

        object DialogCancelled : DialogEvent()
    }

    /**
     * The info cell's like button (Like.Click, as the first commit's EpisodeInfoBinding sends it).
     */
    sealed class Like : EpisodeEvent() {
        object Click : Like()
    }

    /**
     * The info cell's comment count (Comment.Label, as the first commit's EpisodeCommentBinding
     * sends it): opens the episode's comments.
     */
    sealed class Comment : EpisodeEvent() {
        sealed class Label : Comment() {
            object SeeMoreClicked : Label()
            object TitleClicked : Label()
        }
    }

    object NextEpisodeClicked : EpisodeEvent()
    object PreviousEpisodeClicked : EpisodeEvent()
    object RetryClicked : EpisodeEvent()
    object CloseClicked : EpisodeEvent()
    object ShareClicked : EpisodeEvent()
    object ShareDismissed : EpisodeEvent()
    object BackClicked : EpisodeEvent()
    object PurchaseClicked : EpisodeEvent()
    object RefreshClicked : EpisodeEvent()
    object ReadFromStartClicked : EpisodeEvent()
    object ChargeDialogDismissed : EpisodeEvent()
    /**
     * Carries no speed; AutoScrollSpeedClicked below carries the chosen value.
     */
    object AutoScrollSpeed : EpisodeEvent()

    sealed class CommentEvent : EpisodeEvent() {
        object CommentListOpened : CommentEvent()

        sealed class CommentAction : CommentEvent() {
            object CommentReplied : CommentAction()
            object CommentLiked : CommentAction()
            object CommentReported : CommentAction()
        }
    }

    /**
     * A plain class, so two events with the same query are not equal and operators that compare
     * events will not drop repeats.
     */
    class SearchQueryChanged(val query: String) : EpisodeEvent()
    data class ShowAdClicked(val episodeId: Long, val dialogType: PurchaseKind) : EpisodeEvent()
    data class ChargeClicked(val episodeId: Long) : EpisodeEvent()
    data class RequestEpisode(val episodeId: Long) : EpisodeEvent()
    data class OnEndOfScroll(val isBottom: Boolean) : EpisodeEvent()
    /**
     * Carries the full comments route rather than an id, so the receiver can navigate without
     * rebuilding it.
     */
    data class RedirectCommentList(val screen: Route.Episode2.Comments2) : EpisodeEvent()

    /**
     * episodeId defaults to null, so the event can be sent without knowing which episode earned
     * the reward.
     */
    data class onUserEarnedReward(val episodeId: Long? = null) : EpisodeEvent()
    data class WatchedRewardAd(val episodeId: Long) : EpisodeEvent()

    /**
     * A rewarded ad's reward (SeekPositionHandler) and its dismissal after the reward
     * (PendingSeekHandler), under the names those callbacks send them by.
     */
    typealias EpisodeSelected = WatchedRewardAd
    typealias UserEarnedReward = onUserEarnedReward
    data class AutoScrollSpeedClicked(val speed: Int) : EpisodeEvent()

    data class CreatorClicked(
        val username: String,
        val name: String,
    ) : EpisodeEvent()

    sealed class ScrollEvent : EpisodeEvent() {
        object ScrollStarted : ScrollEvent()
        object ScrollStopped : ScrollEvent()
    }

    /**
     * Read by PreviousPositionMapper, which subtracts one from the last position, and by
     * VisibleItemPastThreshold, which compares it with the highest last position seen.
     */
    data class VisibleItemPosition(
        val firstVisibleItemPosition: Int,
        val lastVisibleItemPosition: Int,
    ) : EpisodeEvent()
    /**
     * Unlike VisibleItemPosition this is not a data class, so it has no value equality or
     * destructuring.
     */
    class VisibleRange(
        val startIndex: Int,
        val endIndex: Int,
    ) : EpisodeEvent()
    data class RecommendedTitleClicked(
        val title: RecommendedTitle.Title,
        val listOrder: Int,
        val modelTrackingLog: Map<String, String>,
    ) : EpisodeEvent()
    /**
     * RecommendEventMapper places its tracking map into the similarRecommend log.
     */
    data class RecommendedLabelViewed(val modelTrackingLog: Map<String, String>) : EpisodeEvent()

    sealed class ViewportEvent : EpisodeEvent() {
        object ViewportEntered : ViewportEvent()
        object ViewportExited : ViewportEvent()
    }
}
