/*
 * Turns the tag-talk list sources of a PostTagViewModel and a PostReportViewModel into screen
 * state, and turns row callbacks into events on those two. List rows come from combinedState,
 * navigation streams merge matching relays from both sources, and refreshState fires on delete,
 * block-user or link events. Row clicks become CommentEvent.ItemEvent values on commentStore,
 * while sort, refresh, tag and delete actions become ZenreRexIntent values on dispatcher. The like
 * path checks sign-in first and sends a sign-in command instead when signed out.
 */
package com.vellenor.ui.tagtalklist

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.extensions.combineLatest
import app.extensions.mergeSignals
import app.extensions.mergeWith
import io.reactivex.rxjava3.internal.functions.Functions
import app.feed.model.FeedItem
import app.feed.model.PostListEventBase
import app.feed.model.PostTagViewModel
import app.feed.model.ZenreRexIntent
import app.nav.NavCommand
import app.nav.ResultListener
import app.nav.Route
import app.pelvozo.CommentEvent.ItemEvent
import app.pelvozo.CommentEventSource
import app.pelvozo.PostReportViewModel
import app.share.ShareViewModel
import app.share.ShareViewModelBase
import app.zenrerex.ZenreRexType
import app.taglist.ItemValueExtractor
import app.taglist.NonEmptyListPredicate2
import app.taglist.PayloadExtractor
import app.taglist.ZenreRexCallbacks
import app.taglist.ZenreRexListItemCombiner
import viewmodel.SingleEventViewModel

open class ZenreRexListRecentViewModel(
    dispatcher: PostTagViewModel,
    commentStore: PostReportViewModel,
    navigator: ShareViewModel
) : SingleEventViewModel(dispatcher, commentStore, navigator),
    ResultListener, ZenreRexCallbacks {

    /**
     * Inside initializers the same-named constructor parameters shadow these narrowed properties,
     * so relays are read from the concrete types; methods see only the narrowed types.
     */
    val dispatcher: PostListEventBase = dispatcher
    val commentStore: CommentEventSource = commentStore
    val navigator: ShareViewModelBase = navigator

    val stateEvents = dispatcher.floatingButtonRelay

    /**
     * Rebuilt through ZenreRexListItemCombiner from all six sources; isLoading is derived from this
     * result.
     * Its header rows come before the posts, and the reset's NothingEmpty row stands until the
     * page's answer: the placeholder stays until then.
     */
    val combinedState = combineLatest(
        Functions.toFunction(ZenreRexListItemCombiner<Any, Any, Any, Any, Any, Any, Any>(this)),
        dispatcher.zenreRexStateRelay as LiveData<Any?>,
        dispatcher.loadingRelay as LiveData<Any?>,
        dispatcher.tagInfoRelay as LiveData<Any?>,
        dispatcher.filterStateRelay as LiveData<Any?>,
        dispatcher.zenreRexListRelay as LiveData<Any?>,
        stateEvents as LiveData<Any?>
    )
    /**
     * The cast assumes the combiner yields a List. A list holding a header and a NothingEmpty row
     * maps to false, whatever NonEmptyListPredicate2 says.
     */
    val listLoading = combinedState.map { NonEmptyListPredicate2(it as List<*>) && it.none { item -> item is FeedItem.PostListEmpty.NothingEmpty } }
    override fun loadingState(): LiveData<Boolean> = listLoading

    val filterState = dispatcher.filterStateRelay

    val reloadEvent = dispatcher.reloadEventRelay

    val followState = dispatcher.followStateRelay

    val headerDividerState = dispatcher.userNicknameRelay
    val openRelay = commentStore.openRelay
    val cancelRelay = commentStore.reportRelay

    val pinnedPostRelay = dispatcher.pinnedPostRelay
    val saveRelay = commentStore.saveRelay
    val errorMessageState = dispatcher.errorMessageRelay

    val navigateToZenreRex = dispatcher.navigationRelay2
    /**
     * Each merged stream emits when either source does, so the screen handles one navigation
     * stream per target.
     */
    val navigateToZenreRexTagList = commentStore.backRelay.mergeWith(dispatcher.navigateToZenreRexTagList)
    val navigateToZenreRexUserList = commentStore.submitRelay.mergeWith(dispatcher.navigationRelay3)
    val navigateToZenreRexPostWrite = dispatcher.navigationRelay4.mergeWith(commentStore.refreshRelay2)

    val signal = MutableLiveData<Unit>()
    /**
     * Same MutableLiveData instance as signal, not a copy.
     */
    val signalAlias = signal
    val dismissRelay = commentStore.blockRelay
    val signInNavigation = dispatcher.navigationRelay5.mergeWith(commentStore.signInRelay)
    private val userRepository = dispatcher.userRepository
    private val signInRelay = commentStore.signInRelay

    /**
     * Signals from any of the three relays reach the same observer; linkRelay is also exposed on
     * its own below.
     */
    val refreshState = mergeSignals(
        commentStore.deleteRelay as LiveData<Any?>,
        commentStore.blockUserRelay as LiveData<Any?>,
        commentStore.linkRelay as LiveData<Any?>,
    )
    val linkRelay = commentStore.linkRelay

    final override fun onLikeClick(id: Long) {
        // Each row callback wraps its arguments in an ItemEvent for commentStore; the event kind
        // follows the code, not the callback's name, so a like click becomes ItemEvent.Text.
        commentStore.dispatch(ItemEvent.Text(id))
    }

    final override fun onCommentClick(id: Long) {
        commentStore.dispatch(ItemEvent.Image(id))
    }

    final override fun onPostClick(id: Long) {
        commentStore.dispatch(ItemEvent.Comment(id, true))
    }

    final override fun onFollowClick(userId: Long, isMine: Boolean) {
        // A row's heart: signed out, it leads to sign-in (the server takes no like without one).
        if (!userRepository.isSignedIn()) return signInRelay.setValue(NavCommand.NavigateToSignIn(Route.Login))
        commentStore.dispatch(ItemEvent.Like(userId, isMine))
    }

    final override fun onUserProfileClick(userId: Long, username: String, nickname: String, isMine: Boolean) {
        commentStore.dispatch(ItemEvent.UserProfile(userId, username, nickname, isMine))
    }

    final override fun onMentionClick(userId: Long, username: String, nickname: String, isMine: Boolean) {
        commentStore.dispatch(ItemEvent.Mention(userId, username, nickname, isMine))
    }

    final override fun onHashtagClick(id: Long, tag: String) {
        commentStore.dispatch(ItemEvent.Tag(id, tag))
    }

    final override fun onHashtagUserClick(userId: Long, username: String, nickname: String, isMine: Boolean) {
        // More takes isMine second, ahead of username and nickname.
        commentStore.dispatch(ItemEvent.More(userId, isMine, username, nickname))
    }

    final override fun onRefresh() {
        dispatcher.dispatch(ZenreRexIntent.OnCloseClicked)
    }

    final override fun onResult(activity: FragmentActivity) {
        (navigator as ShareViewModel).onResult(activity)
    }

    final override fun setSortOrderAt(position: Int, type: ZenreRexType) {
        // Passes the position and type as an OnLoadMore intent.
        dispatcher.dispatch(ZenreRexIntent.OnLoadMore(position, type))
    }

    final override fun setSortOrder(type: ZenreRexType) {
        dispatcher.dispatch(ZenreRexIntent.RefreshPostList(type))
    }

    final override fun onPopularTagClick(name: String) {
        dispatcher.dispatch(ZenreRexIntent.TagSort.Popular(name))
    }

    fun dispatchFollow(id: Long) {
        // Both follow helpers send DeletePostList: one id becomes a one-element list, so 7 gives
        // [7].
        dispatcher.dispatch(ZenreRexIntent.DeletePostList(listOf(id)))
    }

    fun dispatchUnfollow(ids: LongArray) {
        // The LongArray is copied into a List for the intent.
        dispatcher.dispatch(ZenreRexIntent.DeletePostList(ids.toList()))
    }
}
