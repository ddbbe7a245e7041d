package app.comment.viewmodel

import app.analytics.events.AmplitudeEventEntity
import app.extensions.subscribeBy
import app.extensions.successes
import app.extensions.withLatestValue
import app.nav.AuthorType
import app.nav.NavCommand
import app.nav.NavigationEvent
import app.nav.Route
import app.repository2.CommentRepository
import app.repository2.UserRepository
import app.resources.ResourceProvider
import app.state.CommentReplyTextWatcher
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import com.vellenor.R
import com.vellenor.data.local.entity.CommentFilter
import com.vellenor.data.local.entity.User
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.CommentResponse
import io.reactivex.rxjava3.core.Observable

/**
 * The comment lists of an episode and of a tag talk post: loads the comments of the one on screen
 * page by page, in the chosen filter, writes a new comment, toggles likes and sends reply clicks
 * on. The comment list, reply list, episode and tag talk comment screens share it.
 */
class CommentViewModel2(
    val commentRepository: CommentRepository,
    val userRepository: UserRepository,
    val resourceProvider: ResourceProvider,
) : CommentActionBase() {

    val commentsState = CommentReplyTextWatcher<CommentState.CommentItemsState>()
    val emptyState = CommentReplyTextWatcher<CommentState.Empty>()
    val userState = CommentReplyTextWatcher<CommentState.UserState>()
    val profileImageUrlState = CommentReplyTextWatcher<CommentState.ProfileImageUrlState>()
    val commentFilterState = CommentReplyTextWatcher<CommentState.CommentFilterState>()
    val commentTotalElementsState = CommentReplyTextWatcher<CommentState.CommentTotalElementsState>()
    val writeTextState = CommentReplyTextWatcher<CommentState.CommentWriteTextState>()
    val commentRegisterState = CommentReplyTextWatcher<CommentState.CommentRegisterState>()
    val writeModeState = CommentReplyTextWatcher<CommentState.WriteModeState>()
    val commentModifyState = CommentReplyTextWatcher<CommentState.CommentModifyState>()
    val keyboardState = CommentReplyTextWatcher<CommentState.KeyboardState>()
    val navigateToReplyState = CommentReplyTextWatcher<CommentState.NavigateToReplyState>()
    val alertDialogState = CommentReplyTextWatcher<CommentState.ShowAlertDialogState>()
    val signInEvents = CommentReplyTextWatcher<NavCommand.NavigateToSignIn>()
    /**
     * Gets a Unit each time a written comment was accepted, so the screen clears its input.
     */
    val writtenEvents = CommentReplyTextWatcher<Unit>()
    /**
     * Back leads to the comment list page, Close shuts the comment screen (the reply field's tap, Dismiss,
     * leaves it open, the field keeps its focus); adSkippedEvents
     * leads to the title (nothing found yet sends its event: AdSkipped is the reply page's submit).
     */
    val backEvents = CommentReplyTextWatcher<Unit>()
    val closeEvents = CommentReplyTextWatcher<Unit>()
    val adSkippedEvents = CommentReplyTextWatcher<Unit>()
    /**
     * A tapped commenter leads to their user list; the tag talk comment sheet hands the screen to
     * the page below it.
     */
    val blockEvents = CommentReplyTextWatcher<NavCommand.NavigateToZenreRexUserList>()
    /**
     * Gets a Unit each time a user was blocked from the comment list, so the lists behind it reload.
     */
    val dialogEvents8 = CommentReplyTextWatcher<Unit>()

    /**
     * The comments loaded so far, in list order. Any thread may read it.
     */
    val contents = BehaviorRelay.createDefault<List<CommentResponse.Content>>(emptyList())
    val filterState = BehaviorRelay.createDefault(CommentState.CommentFilterState(CommentFilter.NEWEST))
    val writeText = BehaviorRelay.createDefault("")

    /**
     * The comment whose more sheet's Edit filled the field (CommentModifyState.commentId), -1 when
     * a register writes a new comment.
     */
    val modifyingId = BehaviorRelay.createDefault(-1L)

    /**
     * The results of deleting an episode comment (CommentResultHandler) and a tag talk post's
     * comment (DeleteResultHandler), failures included.
     */
    val reportCommentRelay = PublishRelay.create<ResponseResult<*>>()
    val deleteZenreRexCommentRelay = PublishRelay.create<ResponseResult<*>>()

    /**
     * The list after a comment in it was changed or removed here.
     */
    private val listChanges = PublishRelay.create<List<CommentResponse.Content>>()
    private val replyListChanges = PublishRelay.create<List<CommentResponse.Content>>()

    /**
     * Asks for the episode's comment count again (a comment was deleted).
     */
    private val totalElementsRefreshes = PublishRelay.create<Unit>()

    /**
     * True from a page request until its answer; a load-more that arrives meanwhile is dropped.
     */
    @Volatile
    var isLoading = false

    /**
     * Set by the last page loaded: no further page is asked for once the server says last.
     */
    @Volatile
    var isLastPage = false

    /**
     * The comment lists this serves: an episode's and a tag talk post's.
     */
    private val commentListScreens: Observable<Route> = Observable.merge(
        screenEvents.ofType(Route.Episode2.Comments2.CommentList::class.java),
        screenEvents.ofType(Route.ZenreRexPost.PostComment.CommentList::class.java)
    )
    private val replyListScreens = screenEvents.ofType(Route.Episode2.Comments2.ReplyList::class.java)

    /**
     * The replies of the comment whose reply list is open, oldest first.
     */
    val replies = BehaviorRelay.createDefault<List<CommentResponse.Content>>(emptyList())
    val repliesState = CommentReplyTextWatcher<CommentState.CommentItemsState>()
    /**
     * Gets isAdded = true each time a written reply was accepted.
     */
    val numberOfRepliesState = CommentReplyTextWatcher<CommentState.NumberOfRepliesState>()
    /**
     * A cut comment's like as the server took it, for the viewer to show.
     */
    val updateLikeCutCommentState = CommentReplyTextWatcher<CommentState.UpdateLikeCutCommentState>()
    /**
     * A cut comment as the server took it (fetched again by CommentActionLoader), for the viewer to show.
     */
    val writtenCutCommentState = CommentReplyTextWatcher<CommentState.WrittenCutCommentState>()

    override fun initUseCase() {
        super.initUseCase()

        bindToState(userRepository.observeCurrentUser().map { CommentState.UserState(it is User.SignedUser) }, userState)
        bindToState(userRepository.observeCurrentUser().map(::profileImageUrl), profileImageUrlState)
        bindToState(filterState.hide(), commentFilterState)

        // Page 0 of the episode's comments, whenever the list opens or the filter changes.
        val firstPages = Observable.merge(
            commentListScreens.withLatestValue(filterState).map { (screen, state) -> screen to state.commentFilter },
            filterChanges().withLatestValue(commentListScreens).map { (state, screen) -> screen to state.commentFilter },
            actionRelay.ofType(UiEvent.Retry::class.java).withLatestValue(commentListScreens)
                .withLatestValue(filterState).map { (pair, state) -> pair.second to state.commentFilter }
        ).switchMap { (screen, filter) -> loadComments(screen, filter, 0) }

        val nextPages = actionRelay.ofType(UiEvent.OnLoadMore::class.java)
            .filter { !isLoading && !isLastPage }
            .withLatestValue(commentListScreens)
            .withLatestValue(filterState)
            .concatMap { (pair, state) -> loadComments(pair.second, state.commentFilter, pair.first.page) }

        bindToState(Observable.merge(firstPages, nextPages, listChanges).map { CommentState.CommentItemsState(toItems(it)) }, commentsState)
        bindToState(contents.filter { it.isEmpty() }.map { CommentState.Empty }, emptyState)

        bindToState(commentListScreens.ofType(Route.Episode2.Comments2.CommentList::class.java).switchMap { screen ->
            totalElementsRefreshes.startWithItem(Unit)
                .concatMap { commentRepository.fetchCommentTotalElements(screen.episodeId).successes() }
                .switchMap { commentRepository.getCommentTotalElements(screen.episodeId) }
        }.map { CommentState.CommentTotalElementsState(it) }, commentTotalElementsState)

        val textChanges = actionRelay.ofType(UiEvent.TextChanged::class.java).map { it.text }.doOnNext(writeText::accept).share()
        bindToState(textChanges.map { CommentState.CommentWriteTextState(it) }, writeTextState)
        bindToState(textChanges.map { CommentState.CommentRegisterState(it.isNotBlank()) }, commentRegisterState)

        bindToState(actionRelay.ofType(UiEvent.KeyboardState::class.java).map { CommentState.KeyboardState(it.isShown, it.height) }, keyboardState)

        // Writing needs a signed-in user; without one the register click leads to sign-in.
        val registerClicks = actionRelay.ofType(UiEvent.Register.Click::class.java)
            .filter { writeText.value!!.isNotBlank() }.share()
        // The reply page's submit button sends AdEvent.AdSkipped (its binding); Register.Click is the list's.
        val replyRegisterClicks = actionRelay.ofType(UiEvent.AdEvent.AdSkipped::class.java)
            .filter { writeText.value!!.isNotBlank() }
        bindToState(registerClicks.filter { !userRepository.hasCachedUser() }
            .withLatestValue(commentListScreens)
            .map { (_, screen) -> NavCommand.NavigateToSignIn(Route.Login, screen) }, signInEvents)
        val written = registerClicks.filter { userRepository.hasCachedUser() && modifyingId.value == -1L }
            .withLatestValue(commentListScreens)
            .concatMap { (_, screen) ->
                writeComment(screen, writeText.value!!).map { result -> result to screen }
            }.share()
        // A written comment is newest: the list reloads in that filter, with it on top.
        bindToState(written.filter { it.first is ResponseResult.Success<*> }.map {
            writeText.accept("")
            dispatch(UiEvent.FilterLatest)
        }, writtenEvents)
        bindToState(written.map { it.first }.ofType(ResponseResult.Error::class.java).map(::errorAlert), alertDialogState)

        // The more sheet's Edit answers with Refresh: the comment whose more button was tapped fills
        // the field, and the next register (the list's or the reply page's) sends the field's text as its new body (PUT
        // /comments/{id}); the list shows it once the server took it.
        val modifies = resultRelay.ofType(NavigationEvent.Refresh::class.java)
            .withLatestValue(actionRelay.ofType(UiEvent.IdentifiedComment::class.java)).map { it.second }.share()
        bindToState(Observable.merge(
            modifies.ofType(UiEvent.IdentifiedComment.EpisodeCommentDetail::class.java).map(MapActionToCommentPair),
            modifies.ofType(UiEvent.IdentifiedComment.ZenreRexPostCommentDetail::class.java).map(MapDeleteActionToPair)
        ).doOnNext { modifyingId.accept(it.commentId) }, commentModifyState)
        bindToState(modifyingId.map { CommentState.WriteModeState(it != -1L) }, writeModeState)
        val edited = Observable.merge(registerClicks, replyRegisterClicks).filter { modifyingId.value != -1L }
            .map { MapToPairWithId.apply(Triple(it, writeText.value, commentModifyState.value)) }
            .concatMap { pair -> commentRepository.editComment(pair.second!!, pair.first as String).map { result -> result to pair } }.share()
        bindToState(edited.filter { it.first is ResponseResult.Success<*> }.map { (_, pair) ->
            CommentBodyUpdater(this).accept(pair)
            modifyingId.accept(-1L)
            writeText.accept("")
        }, writtenEvents)
        bindToState(edited.map { it.first }.ofType(ResponseResult.Error::class.java).map(::errorAlert), alertDialogState)

        // The delete confirm's Yes answers with Close: the comment whose more button was tapped is
        // deleted (DELETE /comments/{id}) and, once the server agrees, leaves the list.
        val deletes = resultRelay.ofType(NavigationEvent.Close::class.java)
            .withLatestValue(actionRelay.ofType(UiEvent.IdentifiedComment::class.java)).share()
        disposables.add(deletes.filter { it.second is UiEvent.IdentifiedComment.EpisodeCommentDetail }
            .concatMap { (_, comment) -> commentRepository.removeComment(comment.id).map(CommentResultHandler(this, comment)) }
            .subscribeBy({ }))
        disposables.add(deletes.filter { it.second is UiEvent.IdentifiedComment.ZenreRexPostCommentDetail }
            .withLatestValue(screenEvents.ofType(Route.ZenreRexPost.PostComment::class.java))
            .concatMap { (pair, screen) -> LikeCommentHandler(this).apply(Triple(pair.first, screen, pair.second)) as Observable<Any> }
            .subscribeBy({ }))
        bindToState(Observable.merge(reportCommentRelay, deleteZenreRexCommentRelay).ofType(ResponseResult.Error::class.java)
            .map(::errorAlert), alertDialogState)

        // The reply list: its first page when it opens or is pulled, later pages on scrolling.
        val replyPages = Observable.merge(
            replyListScreens.switchMap { screen -> loadReplies(screen.commentId, 0) },
            actionRelay.ofType(UiEvent.Retry::class.java).withLatestValue(replyListScreens)
                .switchMap { (_, screen) -> loadReplies(screen.commentId, 0) },
            actionRelay.ofType(UiEvent.OnLoadMore::class.java)
                .filter { !isLoading && !isLastPage }
                .withLatestValue(replyListScreens)
                .concatMap { (action, screen) -> loadReplies(screen.commentId, action.page) }
        )
        bindToState(Observable.merge(replyPages, replyListChanges).map { CommentState.CommentItemsState(toItems(it)) }, repliesState)

        bindToState(replyRegisterClicks.filter { !userRepository.hasCachedUser() }
            .withLatestValue(replyListScreens)
            .map { (_, screen) -> NavCommand.NavigateToSignIn(Route.Login, screen) }, signInEvents)
        val writtenReplies = replyRegisterClicks.filter { userRepository.hasCachedUser() }
            .filter { modifyingId.value == -1L }
            .withLatestValue(replyListScreens)
            .concatMap { (_, screen) ->
                writeReply(screen.commentId, writeText.value!!).map { result -> result to screen }
            }.share()
        bindToState(writtenReplies.filter { it.first is ResponseResult.Success<*> }.map {
            writeText.accept("")
            dispatch(UiEvent.Retry)
        }, writtenEvents)
        bindToState(writtenReplies.filter { it.first is ResponseResult.Success<*> }
            .map { CommentState.NumberOfRepliesState(true) }, numberOfRepliesState)
        bindToState(writtenReplies.map { it.first }.ofType(ResponseResult.Error::class.java).map(::errorAlert), alertDialogState)

        // The viewer's cut comment input sends CutCommentAd (EpisodeClickListener: the cut under the
        // input and the input's place on it): the text is written there (submitCutComment), then read
        // back by its id and shown (IdActionPairer, CommentActionLoader).
        bindToState(actionRelay.ofType(UiEvent.AdEvent.CutCommentAd::class.java)
            .filter { writeText.value!!.isNotBlank() && userRepository.hasCachedUser() }
            .withLatestValue(screenEvents.ofType(Route.Episode2::class.java))
            .concatMap { (action, screen) ->
                commentRepository.submitCutComment(screen.episodeId, action.cutPosition, writeText.value, action.y, action.isAdWatched)
                    .successes().map { IdActionPairer.apply(it.id, action) }
            }.concatMap(CommentActionLoader(this)).ofType(CommentState.WrittenCutCommentState::class.java), writtenCutCommentState)
        // A signed-out reader's cut comment leads to sign-in instead.
        bindToState(actionRelay.ofType(UiEvent.AdEvent.CutCommentAd::class.java).filter(LoggedOutEpisodeFilter(this))
            .withLatestValue(screenEvents.ofType(Route.Episode2::class.java))
            .map { (_, screen) -> NavCommand.NavigateToSignIn(Route.Login, screen) }, signInEvents)

        // Likes need a signed-in reader; without one a like leads to sign-in.
        bindToState(actionRelay.ofType(UiEvent.LikeableComment.EpisodeComment::class.java)
            .filter { userRepository.hasCachedUser() }
            .concatMap { action -> toggleLike(action.commentId, action.liked) }
            .map { CommentState.CommentItemsState(toItems(it)) }, commentsState)
        // A tag talk post's comment: liked or unliked at the server (LikeToggleHandler), then
        // changed in the list (ToggleLikeAction).
        disposables.add(actionRelay.ofType(UiEvent.LikeableComment.ZenreRexPostComment::class.java)
            .filter { userRepository.hasCachedUser() }
            .concatMap { action -> LikeToggleHandler(this).apply(action) as Observable<Any> }
            .subscribeBy({ }))
        bindToState(actionRelay.ofType(UiEvent.LikeableComment.CutComment::class.java)
            .filter { userRepository.hasCachedUser() }
            .concatMap { action ->
                likeRequest(action.commentId, action.liked).filter { it is ResponseResult.Success<*> }
                    .map { CommentState.UpdateLikeCutCommentState(action.commentId, action.cutPosition, action.y, action.liked) }
            }, updateLikeCutCommentState)
        bindToState(actionRelay.ofType(UiEvent.LikeableComment::class.java)
            .filter { !userRepository.hasCachedUser() }
            .withLatestValue(screenEvents.ofType(Route.Episode2::class.java))
            .map { (_, screen) -> NavCommand.NavigateToSignIn(Route.Login, screen) }, signInEvents)

        bindToState(resultRelay.ofType(NavigationEvent.Report::class.java)
            .withLatestValue(actionRelay.ofType(UiEvent.IdentifiedComment::class.java))
            .concatMap { (event, comment) -> report(event, comment) }
            .map { result -> CommentState.ShowAlertDialogState(if (result is ResponseResult.Error) result.exception.message
                ?: resourceProvider.getString(R.string.common_error_message) else resourceProvider.getString(R.string.success_report)) }, alertDialogState)
        // The more sheet's user-block confirm answers with Up: the author of the comment whose more
        // button was tapped is blocked (/users/blocks/users), the list reloads and says so.
        val blocked = resultRelay.ofType(NavigationEvent.Up::class.java)
            .withLatestValue(actionRelay.ofType(UiEvent.IdentifiedComment::class.java))
            .concatMap { (_, comment) -> commentRepository.requestCommentsByUsername(comment.username).successes() }.share()
        bindToState(blocked.map { dispatch(UiEvent.Retry) }, dialogEvents8)
        bindToState(blocked.map { CommentState.ShowAlertDialogState(resourceProvider.getString(R.string.success_block_user)) }, alertDialogState)
        // Its content-block confirm answers with Back: that comment is blocked (/users/blocks/contents)
        // and the list reloads without it.
        disposables.add(resultRelay.ofType(NavigationEvent.Back::class.java)
            .withLatestValue(actionRelay.ofType(UiEvent.IdentifiedComment::class.java))
            .concatMap { (_, comment) -> commentRepository.blockComment(comment.id).successes() }
            .subscribeBy({ dispatch(UiEvent.Retry) }))
        bindToState(actionRelay.ofType(UiEvent.Back::class.java).map { }, backEvents)
        bindToState(actionRelay.ofType(UiEvent.Close::class.java).map { }, closeEvents)
        bindToState(actionRelay.ofType(UiEvent.ProfileClicked::class.java).map {
            NavCommand.NavigateToZenreRexUserList(Route.HomeTab.ZenreRex.UserList(it.username, it.nickname, it.official))
        }, blockEvents)

        bindToState(actionRelay.ofType(UiEvent.ReplyClicked::class.java)
            .withLatestValue(commentListScreens)
            .map { (action, screen) -> CommentState.NavigateToReplyState(action.commentId, (screen as? Route.Episode2.Comments2)?.isAdWatched ?: false) }, navigateToReplyState)
    }

    /**
     * Loads one page; page 0 replaces the list, later pages are added at its end.
     */
    fun loadComments(screen: Route, filter: CommentFilter, page: Int): Observable<List<CommentResponse.Content>> {
        isLoading = true
        val request = when (screen) {
            is Route.ZenreRexPost -> commentRepository.fetchFilteredCommentPage(screen.postId, filter, page)
            is Route.Episode2 -> commentRepository.fetchFilteredComments(screen.episodeId, filter, page)
            else -> Observable.empty()
        }
        return request
            .doOnNext { isLoading = false }
            .successes()
            .map { response ->
                isLastPage = response.last
                val list = if (page == 0) response.content else contents.value!! + response.content
                contents.accept(list)
                list
            }
    }

    /**
     * Loads one page of replies; page 0 replaces them, later pages are added at the end.
     */
    @Suppress("UNCHECKED_CAST")
    fun loadReplies(commentId: Long, page: Int): Observable<List<CommentResponse.Content>> {
        isLoading = true
        return (commentRepository.fetchUserCommentPage(page, commentId) as Observable<ResponseResult<CommentResponse>>)
            .doOnNext { isLoading = false }
            .successes()
            .map { response ->
                isLastPage = response.last
                val list = if (page == 0) response.content else replies.value!! + response.content
                replies.accept(list)
                list
            }
    }

    /**
     * Posts the text as a reply to the comment.
     */
    @Suppress("UNCHECKED_CAST")
    fun writeReply(commentId: Long, text: String): Observable<ResponseResult<*>> =
        commentRepository.fetchCommentsByType(text, commentId, false) as Observable<ResponseResult<*>>

    /**
     * Posts the text as a new comment on the episode or the tag talk post.
     */
    @Suppress("UNCHECKED_CAST")
    fun writeComment(screen: Route, text: String): Observable<ResponseResult<*>> = when (screen) {
        is Route.ZenreRexPost -> commentRepository.submitCommentReply(screen.postId, text).map { it as ResponseResult<*> }
        is Route.Episode2 -> commentRepository.fetchCommentsList(text, screen.episodeId, false) as Observable<ResponseResult<*>>
        else -> Observable.empty()
    }

    /**
     * Likes or takes the like back and, once the server agrees, changes the comment in the list or the reply in the replies.
     */
    fun toggleLike(commentId: Long, liked: Boolean): Observable<List<CommentResponse.Content>> {
        return likeRequest(commentId, liked).filter { it is ResponseResult.Success<*> }.map {
            val toggled = { content: CommentResponse.Content ->
                if (content.id == commentId) content.copy(liked = liked, likesCount = content.likesCount + if (liked) 1 else -1) else content
            }
            val list = contents.value!!.map(toggled)
            contents.accept(list)
            replies.accept(replies.value!!.map(toggled))
            replyListChanges.accept(replies.value!!)
            list
        }
    }

    /**
     * The comments loaded so far, as the first commit's pieces read them.
     */
    fun getComments(): List<CommentResponse.Content>? = contents.value

    /**
     * The comments and the replies loaded, so that an Edit (CommentBodyUpdater) finds either.
     */
    fun contents(): List<CommentResponse.Content>? = contents.value!! + replies.value!!

    /**
     * Puts [content] in the list (or the replies) in place of the comment with its id and shows it.
     */
    fun updateComment(content: CommentResponse.Content) {
        contents.accept(contents.value!!.map { if (it.id == content.id) content else it })
        listChanges.accept(contents.value!!)
        replies.accept(replies.value!!.map { if (it.id == content.id) content else it })
        replyListChanges.accept(replies.value!!)
    }

    fun updateContent(content: CommentResponse.Content) = updateComment(content)

    /**
     * Takes the deleted comment out of the lists shown; an episode comment's count is fetched
     * again when [updateTotalElements].
     */
    fun removeComment(id: Long, updateTotalElements: Boolean) {
        contents.accept(contents.value!!.filter { it.id != id })
        listChanges.accept(contents.value!!)
        replies.accept(replies.value!!.filter { it.id != id })
        replyListChanges.accept(replies.value!!)
        if (updateTotalElements) totalElementsRefreshes.accept(Unit)
    }

    /**
     * A failed request's alert: the server's message, or the common error message without one.
     */
    private fun errorAlert(error: ResponseResult.Error) =
        CommentState.ShowAlertDialogState(error.exception.message ?: resourceProvider.getString(R.string.common_error_message))

    private fun likeRequest(commentId: Long, liked: Boolean): Observable<*> =
        if (liked) commentRepository.likeComment(commentId) else commentRepository.dislikeComment(commentId)

    /**
     * A like or a comment by a reader who is not signed in is logged as the sign-in view it leads
     * to.
     */
    @Suppress("UNCHECKED_CAST")
    override fun observeBannerEvents(): Observable<AmplitudeEventEntity> {
        val signedOutLikes = actionRelay.ofType(UiEvent.LikeableComment::class.java)
            .filter { !userRepository.hasCachedUser() }
        // A register click by a reader who is not signed in is logged as the sign-in view too.
        val signedOutWrites = actionRelay.ofType(UiEvent.Register.Click::class.java)
            .filter { writeText.value!!.isNotBlank() && !userRepository.hasCachedUser() }
            .withLatestValue(screenEvents.ofType(Route.Episode2.Comments2::class.java))
            .map { (_, screen) -> LoginTriggerEventMapper.apply(screen) as AmplitudeEventEntity }
        return Observable.merge(
            signedOutWrites,
            actionRelay.ofType(UiEvent.AdEvent.CutCommentAd::class.java).filter(LoggedOutEpisodeFilter(this)).map(CutLoginEventMapper),
            signedOutLikes.filter { it !is UiEvent.LikeableComment.CutComment }
                .withLatestValue(screenEvents.ofType(Route.Episode2.Comments2::class.java))
                .map(LikeLoginEventMapper),
            signedOutLikes.ofType(UiEvent.LikeableComment.CutComment::class.java)
                .withLatestValue(screenEvents.ofType(Route.Episode2.Viewer::class.java))
                .map { LikeCutLoginEventMapper.apply(it) as AmplitudeEventEntity }
        )
    }

    /**
     * A comment's more button opens the more sheet for that comment's kind.
     */
    override fun observeErrors(): Observable<app.nav.UiEvent.ShowMoreBottomSheetDialog> = Observable.merge(
        actionRelay.ofType(UiEvent.IdentifiedComment.EpisodeCommentDetail::class.java).map(MapLikeActionToState),
        actionRelay.ofType(UiEvent.IdentifiedComment.ZenreRexPostCommentDetail::class.java).map(MapActionToLikeState),
        actionRelay.ofType(UiEvent.IdentifiedComment.CutCommentDetail::class.java).map(MapLoadActionToState)
    ).map(WrapInDisplayItem)

    /**
     * Reports the comment whose more button was tapped, for the reason the reader chose in the
     * sheet, as the signed-in reader.
     */
    private fun report(report: NavigationEvent.Report, comment: UiEvent.IdentifiedComment): Observable<ResponseResult<Unit>> {
        val subject = resourceProvider.getString(if (report.reportType == AuthorType.POST) R.string.report_content_request_subject else R.string.report_user_request_subject) + " " + comment.id
        val body = resourceProvider.getString(R.string.report_request_reason) + " " + report.reason + "\n" +
            (if (report.reportType == AuthorType.USER) resourceProvider.getString(R.string.report_user_request_user) + " " + comment.nickname + "\n" else "") +
            resourceProvider.getString(R.string.report_request_content) + " " + comment.content
        return userRepository.observeCurrentUser().take(1).ofType(User.SignedUser::class.java).concatMap { user ->
            commentRepository.reportComment(user.contactEmail, subject, body, comment.id, comment.username, report.contentType, report.reportType)
        }
    }

    private fun filterChanges(): Observable<CommentState.CommentFilterState> = Observable.merge(
        actionRelay.ofType(UiEvent.FilterLatest::class.java).map { CommentState.CommentFilterState(CommentFilter.NEWEST) },
        actionRelay.ofType(UiEvent.FilterPopular::class.java).map { CommentState.CommentFilterState(CommentFilter.POPULAR) }
    ).doOnNext(filterState::accept)

    private fun toItems(contents: List<CommentResponse.Content>): List<CommentItem> =
        if (contents.isEmpty()) listOf(CommentItem.EmptyItem) else contents.map { CommentItem.ContentItem(it) }

    private fun profileImageUrl(user: User): CommentState.ProfileImageUrlState = when (user) {
        is User.SignedUser -> CommentState.ProfileImageUrlState(user.profile.profileImageUrl)
        is User.NoneSignedUser -> CommentState.ProfileImageUrlState(resourceProvider.getResourceUri(R.drawable.ic_mypage_default))
    }
}
