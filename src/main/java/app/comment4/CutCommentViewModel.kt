package app.comment4

import app.analytics.events.LogEntity
import app.extensions.successes
import app.extensions.withLatestValue
import app.nav.Route
import app.repository2.CommentRepository
import app.repository2.UserRepository
import app.resources.ResourceProvider
import app.state.CommentReplyTextWatcher
import com.jakewharton.rxrelay3.BehaviorRelay
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.CutCommentTotalElementsResponse
import io.reactivex.rxjava3.core.Observable
import network2.NetworkMonitor

/**
 * The cut comments of the episode viewer: loads the comments of a cut when the reader reaches it
 * (and the next cut with it), keeps them by cut position, and keeps likes, written and deleted
 * comments in that store so a cut shown again needs no request.
 */
class CutCommentViewModel(
    val commentRepository: CommentRepository,
    val networkConnectDetector: NetworkMonitor,
    val userRepository: UserRepository,
    val resourcesProvider: ResourceProvider,
) : CommentActionStore() {

    /**
     * The loaded comments of each cut, by cut position. A cut is asked for only while it has no
     * entry here.
     */
    val commentsByPage = HashMap<Int, List<CutCommentListItem>>()

    val groupCommentsState = CommentReplyTextWatcher<CommentState.GroupCommentsState>()
    val commentTotalElementsState = CommentReplyTextWatcher<CommentState.CommentTotalElements>()
    val popupWindowState = CommentReplyTextWatcher<CommentState.ShowCutCommentPopupWindowState>()
    val hideCommentsState = CommentReplyTextWatcher<CommentState>()
    val visibleItemPositionState = CommentReplyTextWatcher<CommentState.VisibleItemPositionState>()

    private val episodes = screenEvents.ofType(Route.Episode2::class.java)

    /**
     * The last cut comment count, for counting written comments on.
     */
    private val commentTotalElementsStream = BehaviorRelay.create<CommentState.CommentTotalElements>()

    /**
     * A cut comment opened in the popup is logged as viewed.
     */
    override fun observeRefresh(): Observable<LogEntity> =
        actionRelay.ofType(CommentAction.CommentClicked::class.java)
            .map(CutCommentViewEventMapper)
            .map { it as LogEntity }

    @Suppress("UNCHECKED_CAST")
    override fun initUseCase() {
        super.initUseCase()

        val totals = CutCommentRequestMapper(this)
        val totalElements = episodes.flatMap { totals.apply(it) as Observable<ResponseResult<CutCommentTotalElementsResponse>> }
            .successes()
            .map(TotalElementsMapper)
            .map { CommentState.CommentTotalElements(it as Int) }
        // A written cut comment counts one more.
        val writtenTotals = actionRelay.ofType(CommentAction.AddComment::class.java)
            .withLatestValue(commentTotalElementsStream)
            .map(IncrementCountMapper)
            .map { CommentState.CommentTotalElements(it as Int) }
        bindToState(Observable.merge(totalElements, writtenTotals).doOnNext(commentTotalElementsStream::accept), commentTotalElementsState)

        // A cut reached: from the store when it is there, else loaded together with the next cut.
        val cutPositions = actionRelay.ofType(CommentAction.UpdateCutPosition::class.java).map { it.position }.share()
        val cachedCuts = cutPositions.filter(HasCommentsPredicate(this))
            .map(GroupCutCommentMapper(this))
            .map { it as CommentState.GroupCommentsState }
        val pageRequests = Observable.merge(
            cutPositions.filter { !HasCommentsPredicate(this).test(it) }.map(ClickedPositionMapper),
            actionRelay.ofType(CommentAction.UpdateNextCut::class.java)
                .map { it.lastVisibleItemPosition }
                .map(InitialVisibilityMapper)
                .map { it as Pair<Int, Boolean> }
        )
        val loadedCuts = pageRequests.filter(UnloadedPageFilter(this))
            .withLatestValue(episodes)
            .concatMap(LoadCommentsFunction(this))
            .map { it as CommentState.GroupCommentsState }

        val likedCuts = actionRelay.ofType(CommentAction.LikeComment::class.java)
            .map { action -> LikeUpdater(this).apply(action); action.cutPosition }
        val writtenCuts = actionRelay.ofType(CommentAction.AddComment::class.java)
            .map { action -> AddCommentHandler(this).apply(action); action.comment.cutPosition }
        val deletedCuts = actionRelay.ofType(CommentAction.DeleteComment::class.java)
            .map { action ->
                commentsByPage[action.cutPosition] = commentsByPage[action.cutPosition].orEmpty()
                    .filter { it.itemId != action.commentId.toString() }
                action.cutPosition
            }
        val changedCuts = Observable.merge(likedCuts, writtenCuts, deletedCuts)
            .map { CommentState.GroupCommentsState(it, commentsByPage[it].orEmpty()) }

        bindToState(Observable.merge(cachedCuts, loadedCuts, changedCuts), groupCommentsState)

        bindToState(actionRelay.ofType(CommentAction.CommentClicked::class.java)
            .map { CommentState.ShowCutCommentPopupWindowState(it.comment) }, popupWindowState)
        bindToState(Observable.merge(
            actionRelay.ofType(CommentAction.HideCutCommentPopup::class.java),
            actionRelay.ofType(CommentAction.DismissCommentPopup::class.java)
        ).map(ConstantMapper).map { it as CommentState }, hideCommentsState)
        bindToState(actionRelay.ofType(CommentAction.VisibleItemPosition::class.java)
            .map { CommentState.VisibleItemPositionState(it.firstVisibleItemPosition) }, visibleItemPositionState)
    }
}
