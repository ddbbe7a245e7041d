package app.episode

/**
 * The viewer's own actions, as EpisodeViewModel2 takes them from its action relay and dispatches
 * them. A group of EpisodeEvent like TabEvent or ScrollEvent, so they travel through the same
 * relay; a handler can match the whole family in one branch.
 */
sealed class EpisodeAction : EpisodeEvent() {
    /**
     * A null episodeId means the episode was not unlocked by an ad.
     */
    data class AdRewarded(val episodeId: Long?) : EpisodeAction()
    data class Load(val episodeId: Long) : EpisodeAction()
    data class LoadContent(val loaded: Boolean) : EpisodeAction()
    data class ChargeClicked(val item: Long) : EpisodeAction()
    object CoinUpdated : EpisodeAction()

    object ToggleViewerSetting : EpisodeAction()
    object ToggleAutoScroll : EpisodeAction()
    object StopAutoScroll : EpisodeAction()
    object Paused : EpisodeAction()
    object Touched : EpisodeAction()
    object SpeedUp : EpisodeAction()
    object SpeedDown : EpisodeAction()

    sealed class Favorite : EpisodeAction() {
        object Add : Favorite()
        object Remove : Favorite()
    }

    /**
     * Open so a tap on the locked area is still a tap.
     */
    open class Tapped : EpisodeAction() {
        object OnLockedArea : Tapped()
    }

    data class Scrolled(
        val nearBottom: Boolean,
        val previousPosition: Int,
        val nextPosition: Int,
        val progress: Int
    ) : EpisodeAction()
    data class ScrolledToBottom(val withEpisode: Boolean) : EpisodeAction()
    object ScrollUp : EpisodeAction()
    object ScrollDown : EpisodeAction()

    open class PrevEpisodeClicked : EpisodeAction() {
        object Unavailable : PrevEpisodeClicked()
        object Logged : PrevEpisodeClicked()
    }

    open class NextEpisodeClicked : EpisodeAction() {
        object Unavailable : NextEpisodeClicked()
    }

    sealed class CommentClicked : EpisodeAction() {
        object Preview : CommentClicked()
        data class List(val episodeId: Long) : CommentClicked()
    }
    data class CommentPreviewClicked(val episodeId: Long) : EpisodeAction()

    data class EpisodeListRequested(val titleId: Long) : EpisodeAction()
    data class TitleClicked(val titleId: Long) : EpisodeAction()
    data class PostTagClicked(val tag: String) : EpisodeAction()
    object ShareClicked : EpisodeAction()
    object ShareLogged : EpisodeAction()
    data class AdLogged(val episodeId: Long) : EpisodeAction()
    data class ReportClicked(val episodeId: Long) : EpisodeAction()
    object Close : EpisodeAction()
    object CloseClicked : EpisodeAction()
    object Finished : EpisodeAction()
}
