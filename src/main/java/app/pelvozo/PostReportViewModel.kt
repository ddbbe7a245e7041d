package app.pelvozo

import androidx.lifecycle.MutableLiveData
import app.extensions.successes
import app.extensions.withLatestValue
import app.extensions.zipWithOther
import app.nav.NavCommand
import app.nav.NavigationEvent
import app.nav.Route
import app.nav.DialogState
import app.nav.UiEvent
import io.reactivex.rxjava3.core.Observable
import app.repository2.UserRepository
import app.repository2.ZenreRexRepository
import com.vellenor.data.local.entity.User
import app.state.CommentReplyTextWatcher

/**
 * The post viewer's logic (ZenreRexPostViewModel reads it as its data source): the post of the
 * ZenreRexPost screen, the likes its item asks for, and its deletion.
 */
class PostReportViewModel(
    val userRepository: UserRepository,
    val zenreRexRepository: ZenreRexRepository
) : CommentEventSource() {

    /**
     * The shown post: loaded for each ZenreRexPost screen, and turned again after a like.
     */
    val dialogState = MutableLiveData<ZenreRexState.PostState>()

    /**
     * The id of the shown post once the server has deleted it (ZenreRexPostViewModel merges it
     * into the signal that closes the screen).
     */
    val deleteRelay = CommentReplyTextWatcher<Long>()

    /**
     * The image an item asks to save (ZenreRexPostViewModel: imageUrlEvents).
     */
    val pageRelay = CommentReplyTextWatcher<ZenreRexState.SaveImageStage>()

    /**
     * Whether the comment button shows (ZenreRexPostViewModel: visibilityLiveData).
     */
    val screenState = MutableLiveData<ZenreRexState.CommentButtonState>()

    /**
     * The post to share (the sheet's post); the more sheet's share item answers with Reset.
     */
    val openRelay = CommentReplyTextWatcher<ZenreRexState.ShareState>()

    /**
     * To the comments of a post (a comment click, or a redirect to the comment list), or, from a list
     * row, to its post.
     */
    val reportRelay = CommentReplyTextWatcher<NavCommand.NavigateToZenreRexPostComment>()

    /**
     * To the post list of a clicked tag.
     */
    val backRelay = CommentReplyTextWatcher<NavCommand.NavigateToZenreRexTagList>()

    /**
     * To the post list of a user: a profile click, or the more sheet's user item. (A mention
     * click waits: MentionMapper passes a nullable nickname where Route's UserList takes none.)
     */
    val submitRelay = CommentReplyTextWatcher<NavCommand.NavigateToZenreRexUserList>()

    /**
     * To the write screen for the sheet's post; the more sheet's modify item answers with Refresh.
     */
    val refreshRelay2 = CommentReplyTextWatcher<NavCommand.NavigateToZenreRexPostWrite>()

    /**
     * To sign-in; the more sheet answers with Login.
     */
    val signInRelay = CommentReplyTextWatcher<NavCommand.NavigateToSignIn>()

    /**
     * The id of the shown post once the server has blocked it (merged with deleteRelay by
     * ZenreRexPostViewModel); the more sheet's block confirm answers with Back.
     */
    val blockUserRelay = CommentReplyTextWatcher<Long>()

    /**
     * Scroll-to-top, report-done and user-blocked signals (ZenreRexPostViewModel: scrollToTopEvents,
     * reportEvents, replyTargetEvents): the report-done and user-blocked signals are fed here. The
     * user-blocked one carries the sheet's post id, on which the talk lists reset.
     */
    val saveRelay = CommentReplyTextWatcher<Unit>()
    val blockRelay = CommentReplyTextWatcher<Unit>()
    val linkRelay = CommentReplyTextWatcher<Long>()

    /**
     * A post's like as the server took it (the shown post, if any, turns its flag from this too).
     */
    val likeRelay = CommentReplyTextWatcher<ZenreRexState.LikePostState>()

    /**
     * My page's view model (com.vellenor.ui.mypage.MyPageViewModel) reads the streams above under
     * these names.
     */
    val notifyRelay get() = signInRelay
    val dismissRelay get() = reportRelay
    val cancelRelay get() = dialogState

    /**
     * The post the more sheet was opened for (its More: the shown post's, or a list row's).
     */
    private val sheetPost get() = actionRelay.ofType(CommentEvent.ItemEvent.More::class.java)
    private val sheetPostId get() = sheetPost.map { it.id }

    /**
     * The post's more button opens the more sheet for the post.
     */
    override fun observeErrors(): Observable<app.nav.UiEvent.ShowMoreBottomSheetDialog> =
        actionRelay.ofType(CommentEvent.ItemEvent.More::class.java).map(ZenreRexItemMapper)
            .ofType(app.nav.DialogState.OwnableDialog::class.java).map { app.nav.UiEvent.ShowMoreBottomSheetDialog(it) }

    override fun initUseCase() {
        super.initUseCase()

        bindToState(
            screenEvents.ofType(Route.ZenreRexPost::class.java)
                .switchMap { zenreRexRepository.fetchZenreRexPost(it.postId) }
                .successes()
                .map(PostToItemMapper),
            dialogState
        )

        // A like carries the post's current flag: a liked post is unliked, another one liked.
        // Only once the server has taken it does the shown post (index 0, the list holds just
        // this post) turn its flag and count.
        bindToState(
            actionRelay.ofType(CommentEvent.ItemEvent.Like::class.java)
                .concatMap { like ->
                    val request = if (like.liked) {
                        zenreRexRepository.unlikeZenreRexPost(like.id)
                    } else {
                        zenreRexRepository.likeZenreRexPost(like.id)
                    }
                    request.successes().map(ToggleLikeMapper(like.id, like.liked))
                }
                .doOnNext { likeRelay.postValue(it) }
                .filter { state -> dialogState.value?.post?.let { it.id == state.id && it.liked != state.liked } == true }
                .map { 0 to dialogState.value!! }
                .map(LikePostMapper)
                .map(PostToItemMapper),
            dialogState
        )

        // The more sheet answers the delete confirm with Close: the sheet's post is deleted.
        bindToState(
            resultRelay.ofType(NavigationEvent.Close::class.java)
                .zipWithOther(sheetPostId)
                .concatMap { id -> zenreRexRepository.deleteZenreRexPost(id).successes().map { id } },
            deleteRelay
        )

        // The more sheet's report dialog answers with Report: the sheet's post (the shown one, or a list
        // row's, fetched for its body) is reported for the chosen reason as the signed-in reader.
        bindToState(
            resultRelay.ofType(NavigationEvent.Report::class.java)
                .withLatestValue(sheetPost)
                .concatMap { (report, more) ->
                    val shown = dialogState.value?.post?.takeIf { it.id == more.id }
                    (shown?.let { Observable.just(it) } ?: zenreRexRepository.fetchZenreRexPost(more.id).successes()).concatMap { post ->
                        userRepository.observeCurrentUser().take(1).ofType(User.SignedUser::class.java).concatMap { user ->
                            zenreRexRepository.reportZenreRexPost(user.contactEmail, report.reason, post.body, post.id, post.user.username, report.contentType, report.reportType).successes()
                        }
                    }
                },
            blockRelay
        )

        bindToState(
            actionRelay.ofType(CommentEvent.ImageClicked::class.java)
                .map(ExtractPostIdMapper)
                .ofType(ZenreRexState.SaveImageStage::class.java),
            pageRelay
        )
        bindToState(
            actionRelay.ofType(CommentEvent.OnShowCommentButton::class.java)
                .map(CommentButtonMapper)
                .ofType(ZenreRexState.CommentButtonState::class.java),
            screenState
        )
        bindToState(
            resultRelay.ofType(NavigationEvent.Reset::class.java)
                .zipWithOther(sheetPostId)
                .map(LongToRefIdMapper)
                .ofType(ZenreRexState.ShareState::class.java),
            openRelay
        )
        bindToState(
            Observable.merge(
                actionRelay.ofType(CommentEvent.ItemEvent.Comment::class.java).filter { !NavigateToPostFilter.test(it) }.map(CommentClickMapper),
                actionRelay.ofType(CommentEvent.RedirectCommentList::class.java)
                    .map { Route.ZenreRexPost.PostComment.CommentList(it.id) },
                // A link to the post's comments (isFocusComment) opens them over the post.
                screenEvents.ofType(Route.ZenreRexPost::class.java).filter(IsValidFilter)
                    .map { Route.ZenreRexPost.PostComment.CommentList(it.postId) }
            )
                .map(ImageClickedMapper)
                .ofType(NavCommand.NavigateToZenreRexPostComment::class.java),
            reportRelay
        )
        // A list row's post tap (a Comment event with navigateToPost) opens the row's post on the post
        // viewer route (which its Share needs), its comments shut; the post's comment button opens them.
        bindToState(
            actionRelay.ofType(CommentEvent.ItemEvent.Comment::class.java).filter(NavigateToPostFilter)
                .map { NavCommand.NavigateToZenreRexPostComment(Route.ZenreRexPost.PostViewer(it.id, false)) },
            reportRelay
        )
        // A list row's comment mark (its Image event) opens the row's post with its comments over it.
        bindToState(
            actionRelay.ofType(CommentEvent.ItemEvent.Image::class.java)
                .map { NavCommand.NavigateToZenreRexPostComment(Route.ZenreRexPost.PostViewer(it.id, true)) },
            reportRelay
        )
        bindToState(
            actionRelay.ofType(CommentEvent.ItemEvent.Tag::class.java)
                .map { it.name }
                .map(SearchTextMapper)
                .ofType(NavCommand.NavigateToZenreRexTagList::class.java),
            backRelay
        )
        bindToState(
            Observable.merge(
                actionRelay.ofType(CommentEvent.ItemEvent.UserProfile::class.java).map(UserProfileMapper),
                resultRelay.ofType(NavigationEvent.NavigateToZenreRexUserList::class.java).map { it.screen }
            )
                .map(MoreMapper)
                .ofType(NavCommand.NavigateToZenreRexUserList::class.java),
            submitRelay
        )
        bindToState(
            resultRelay.ofType(NavigationEvent.Refresh::class.java)
                .zipWithOther(sheetPostId)
                .map(DeleteCommentMapper)
                .ofType(NavCommand.NavigateToZenreRexPostWrite::class.java),
            refreshRelay2
        )
        bindToState(
            resultRelay.ofType(NavigationEvent.Login::class.java)
                .map(ResetMapper)
                .ofType(NavCommand.NavigateToSignIn::class.java),
            signInRelay
        )
        bindToState(
            resultRelay.ofType(NavigationEvent.Back::class.java)
                .zipWithOther(sheetPostId)
                .concatMap { id -> zenreRexRepository.blockZenreRexPost(id).successes().map { id } },
            blockUserRelay
        )
        // The more sheet's user-block confirm answers with Up: the sheet's post's author is blocked
        // (followZenreRexUser sends the user-block request, /users/blocks/users).
        bindToState(
            resultRelay.ofType(NavigationEvent.Up::class.java)
                .zipWithOther(sheetPost)
                .concatMap { more -> zenreRexRepository.followZenreRexUser(more.username).successes().map { more.id } },
            linkRelay
        )
    }
}
