package app.comment3

import app.extensions.filterVellenorErrorInRange
import app.extensions.mapResponseFlow
import app.nav.NavCommand
import app.nav.Screen
import app.repository2.CommentRepository
import app.repository2.UserRepository
import a.x
import app.util.CommentReplyTextWatcher
import com.vellenor.data.local.entity.User
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.CommentResponse
import com.vellenor.data.remote.model.response.VellenorServerError
import java.util.concurrent.TimeUnit

/**
 * Drives the reply list screen: loads a comment, toggles likes and keeps counts in sync locally.
 */
class CommentViewModel2(
    val commentRepository: CommentRepository,
    val userRepository: UserRepository,
) : BaseCommentViewModel() {

    val screenStateRelay = CommentReplyTextWatcher<NavCommand.Back>()
    val completedRelay = CommentReplyTextWatcher<Unit>()
    val alertRelay = CommentReplyTextWatcher<CommentState.ShowAlertDialogState>()
    val parentStateRelay = CommentReplyTextWatcher<CommentState.ParentCommentState>()
    val contentRelay = CommentReplyTextWatcher<NavCommand.NavigateToSignIn>()
    val idleRelay = CommentReplyTextWatcher<CommentState.Idle>()

    /**
     * Holds the comment being shown; like and reply updates copy it and accept the copy.
     */
    val currentContent = zk.b_2<CommentResponse.Content>()
    /**
     * Only server errors from COMMENT_NOT_FOUND to COMMENT_REPLY_BLOCKED, inclusive, become alert
     * dialogs.
     */
    val errorCodeRange = VellenorServerError.COMMENT_NOT_FOUND..
            VellenorServerError.COMMENT_REPLY_BLOCKED
    /**
     * Fetches by the commentId of each ReplyList screen event; RefreshContent and the bindings
     * reuse it.
     */
    val contentResult: gu.j_2<ResponseResult<CommentResponse.Content>> = screenEvents
        .s(Screen.Episode.Comments2.ReplyList::class.java)
        .x { commentRepository.fetchComment(it.commentId) }

    override fun initUseCase() {
        super.initUseCase()

        bindToState(ru
            .x_2(currentContent, ToParentCommentState), parentStateRelay)

        bindToState(ru.x_2(filterVellenorErrorInRange(contentResult, errorCodeRange),
            ToAlertDialogState)
            .u(), alertRelay)

        bindToState(ru
            .x_2(actionRelay.s(CommentAction.Load::class.java), ToInitialState),
            screenStateRelay)

        // Like clicks of signed-in users are grouped by comment id before the request is sent
        val bufferSize = gu.e_2.a
        ku.b_2.a(bufferSize, "bufferSize")
        val toggleLikeFlow = ru.n_2(ru.x_2(ru.s_2(ru
            .m_2(actionRelay
                .s(CommentAction.LikeClicked::class.java), IsSignedIn(this)),
            ExtractCommentId, bufferSize),
            MapResponse),
            ku.a_2.a, Int.MAX_VALUE, bufferSize)
            .j(ToggleLikeAction(this), Int.MAX_VALUE, bufferSize)

        // Only official accounts reload the comment after a like
        val updateUserContentForCreator = ru.m_2(actionRelay
            .s(CommentAction.UpdateCommentForCreator::class.java)
            .x(userRepository
                .observeCurrentUser()
                .s(User.SignedUser::class.java)), IsOfficialUser)
            .i(600L, TimeUnit.MILLISECONDS)
            .x(RefreshContent(this))

        // Reply count changes only edit the stored comment; no request is sent.
        val replyFlow = ru.x_2(actionRelay
            .s(CommentAction.UpdateNumberOfReplies::class.java),
            UpdateRepliesCount(this))

        // All three flows end in completedRelay as a bare Unit signal.
        bindToState(ru.x_2(gu.j_2.q(toggleLikeFlow, updateUserContentForCreator, replyFlow), ToUnit), completedRelay)
        // Like clicks without a cached user lead to sign-in navigation instead of a request.
        bindToState(ru.x_2(ru.x_2(
                gu.j_2.q(ru
                    .m_2(actionRelay
                        .s(CommentAction.LikeClicked::class.java), IsNotSignedIn(this))),
                    ToNoOp),
                    WrapResult),
                    contentRelay)

        bindToState(ru.x_2(actionRelay.s(CommentAction.Clear::class.java), ToIdleState), idleRelay)
    }

    /**
     * Each ReplyList event stores the fetched comment and then dispatches Clear.
     */
    override fun bindingObservables(): List<gu.j_2<*>> {
        return listOf(ru.j0_2(screenEvents
            .s(Screen.Episode.Comments2.ReplyList::class.java))
            .x { parent ->
                mapResponseFlow(contentResult, ReplyUpdatedHandler(this))
            }
        )
    }

}
