/*
 * Defines the closed set of events the comment screens raise, as one sealed hierarchy, so a when
 * over it can be exhaustive. LikeableComment and IdentifiedComment group the episode, cut and
 * ZenreRexPost comment variants. Their shared fields sit in open base properties that each data
 * subclass overrides. The cut variants add a cut position and a y coordinate. Objects stand for
 * events that carry no data, while data classes carry what their event needs.
 */
package app.comment.viewmodel

sealed class UiEvent {

    /**
     * Each subclass re-declares commentId and liked as constructor overrides. The base and
     * subclass values therefore match, and data-class equality covers them.
     */
    sealed class LikeableComment(open val commentId: Long,
                                 open val liked: Boolean) : UiEvent() {

        data class EpisodeComment(override val commentId: Long,
                                  override val liked: Boolean) : LikeableComment(commentId, liked)

        data class CutComment(override val commentId: Long,
                              override val liked: Boolean,
                              val cutPosition: Int,
                              val y: Float) : LikeableComment(commentId, liked)

        data class ZenreRexPostComment(override val commentId: Long,
                                      override val liked: Boolean) : LikeableComment(commentId, liked)
    }

    data class TextChanged(val text: String) : UiEvent()

    data class UpdateCommentForCreator(val commentId: Long) : UiEvent()

    data class KeyboardState(val isShown: Boolean, val height: Float) : UiEvent()

    /**
     * mine is not in the shared base, so code holding only an IdentifiedComment must check the
     * subtype to read it. isReply exists only on EpisodeCommentDetail.
     */
    sealed class IdentifiedComment(open val id: Long,
                                   open val content: String,
                                   open val username: String,
                                   open val nickname: String) : UiEvent() {

        data class EpisodeCommentDetail(override val id: Long,
                                  val mine: Boolean,
                                  override val content: String,
                                  override val username: String,
                                  override val nickname: String,
                                  val isReply: Boolean) : IdentifiedComment(id, content, username, nickname)

        data class CutCommentDetail(override val id: Long,
                              val mine: Boolean,
                              val cutPosition: Int,
                              val y: Float,
                              override val content: String,
                              override val username: String,
                              override val nickname: String) : IdentifiedComment(id, content, username, nickname)

        data class ZenreRexPostCommentDetail(override val id: Long,
                                      val mine: Boolean,
                                      override val content: String,
                                      override val username: String,
                                      override val nickname: String) : IdentifiedComment(id, content, username, nickname)
    }

    /**
     * Only CutCommentAd carries data: the cut position, y and whether the ad was watched. AdClosed
     * and AdSkipped are singletons.
     */
    sealed class AdEvent : UiEvent() {
        object AdClosed : AdEvent()
        data class CutCommentAd(val cutPosition: Int,
                              val y: Float,
                              val isAdWatched: Boolean) : AdEvent()

        object AdSkipped : AdEvent()
    }

    data class ReplyClicked(val commentId: Long) : UiEvent()

    object Confirm : UiEvent()

    object Retry : UiEvent()

    /**
     * NotLoadingFilter tests this event type against the view model's isLoading flag.
     */
    data class OnLoadMore(val page: Int) : UiEvent()

    object Close : UiEvent()

    /**
     * NoLikeMapper maps this event to -1L.
     */
    object Back : UiEvent()

    object Dismiss : UiEvent()

    data class ProfileClicked(val username: String, val nickname: String, val official: Boolean) : UiEvent()

    /**
     * The register button under the comment input; Click is its only event.
     */
    sealed class Register : UiEvent() {
        object Click : Register()
    }

    object InputClick : UiEvent()

    object FilterLatest : UiEvent()

    object FilterPopular : UiEvent()

}
