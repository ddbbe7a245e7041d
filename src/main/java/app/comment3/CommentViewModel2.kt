/*
 * Drives the reply screen of one comment and caches its content in currentContent, which is
 * republished as a ParentCommentState. Opening a ReplyList route fetches the comment; successes
 * fill the cache, and errors in errorCodeRange become alert dialogs. A LikeClicked action splits
 * on the cached-user check. Signed-in clicks send the like or unlike request and then update
 * counts locally; other clicks become a sign-in navigation. The like, creator-refresh and
 * reply-count flows all end as Unit on completedRelay, while Load and Clear map to a back command
 * and the idle state.
 */
package app.comment3

import app.extensions.filterVellenorErrorInRange
import app.extensions.mapResponseFlow
import app.extensions.successes
import app.extensions.withLatestValue
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable
import app.nav.NavCommand
import app.nav.Route
import app.repository2.CommentRepository
import app.repository2.UserRepository
import app.state.CommentReplyTextWatcher
import com.vellenor.data.local.entity.User
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.CommentResponse
import com.vellenor.data.remote.model.response.VellenorServerError
import java.util.concurrent.TimeUnit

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
     * Latest known comment. ApplyLikeUpdate, UpdateRepliesCount, StoreContentHandler and
     * ReplyUpdatedHandler read or replace it.
     */
    val currentContent = BehaviorRelay.create<CommentResponse.Content>()
    /**
     * This is an inclusive range of enum ordinals, so it depends on the declaration order of
     * VellenorServerError; reordering the enum changes which errors show an alert.
     */
    val errorCodeRange = VellenorServerError.COMMENT_NOT_FOUND.ordinal..
            VellenorServerError.COMMENT_REPLY_BLOCKED.ordinal
    /**
     * Fetches by the commentId of each ReplyList screen event; the alert dialog state reads it.
     */
    val contentResult: io.reactivex.rxjava3.core.Observable<ResponseResult<CommentResponse.Content>> = screenEvents
        .ofType(Route.Episode2.Comments2.ReplyList::class.java)
        .flatMap { commentRepository.fetchCommentContent(it.commentId) }

    override fun initUseCase() {
        super.initUseCase()

        // Every value put into currentContent, whether from fetches, likes or reply counts,
        // becomes the parent comment state.
        bindToState(currentContent.map(ToParentCommentState), parentStateRelay)

        // share multicasts the alert stream, so its subscribers use one upstream subscription.
        bindToState(contentResult.filterVellenorErrorInRange(errorCodeRange).map(ToAlertDialogState)
            .share(), alertRelay)

        bindToState(actionRelay.ofType(CommentAction.Load::class.java).map(ToInitialState),
            screenStateRelay)

        // Like clicks of signed-in users are grouped by comment id before the request is sent
        val bufferSize = Observable.bufferSize()
        // Each comment id gets its own group, and the groups are merged without a concurrency
        // limit. concatMapEager starts each toggle request at once but emits the results in the
        // order the clicks arrived.
        val toggleLikeFlow = actionRelay
            .ofType(CommentAction.LikeClicked::class.java).filter(IsSignedIn(this))
            .groupBy(ExtractCommentId)
            .map(MapResponse)
            .flatMap({ it }, false, Int.MAX_VALUE, bufferSize)
            .concatMapEager(ToggleLikeAction(this), Int.MAX_VALUE, bufferSize)

        // Only official accounts reload the comment after a like
        val updateUserContentForCreator = actionRelay
            .ofType(CommentAction.UpdateCommentForCreator::class.java)
            .withLatestValue(userRepository
                .observeCurrentUser()
                .ofType(User.SignedUser::class.java)).filter(IsOfficialUser)
            .delay(600L, TimeUnit.MILLISECONDS)
            .flatMap(RefreshContent(this))

        // A reply count change only touches the cached content; no request is sent.
        val replyFlow = actionRelay
            .ofType(CommentAction.UpdateNumberOfReplies::class.java)
            .map(UpdateRepliesCount(this))

        // ToUnit erases the three result types so one completion relay can carry them; the creator
        // refresh arrives at least 600 ms after its action.
        bindToState(Observable.merge(toggleLikeFlow, updateUserContentForCreator, replyFlow).map(ToUnit), completedRelay)
        // These are the same clicks with the opposite check: without a cached user, the click
        // becomes a sign-in navigation instead of a request.
        bindToState(actionRelay
                        .ofType(CommentAction.LikeClicked::class.java).filter(IsNotSignedIn(this))
                    .map(ToNoOp)
                    .map(WrapResult),
                    contentRelay)

        bindToState(actionRelay.ofType(CommentAction.Clear::class.java).map(ToIdleState), idleRelay)
    }

    /**
     * Each ReplyList event fetches the comment here as well. Successes go to ReplyUpdatedHandler,
     * which fills the cache and then dispatches Clear.
     */
    override fun bindingObservables(): List<Observable<*>> {
        return listOf(screenEvents
            .ofType(Route.Episode2.Comments2.ReplyList::class.java).hide()
            .flatMap { parent ->
                commentRepository.fetchCommentContent(parent.commentId).successes()
                    .mapResponseFlow(ReplyUpdatedHandler(this))
            }
        )
    }

}
