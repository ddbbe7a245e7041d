package com.vellenor.ui.mypage

import androidx.fragment.app.u_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.v0_2
import app.banner.BannerListener
import com.vellenor.data.local.entity.Banner
import app.pelvozo.CommentEvent
import app.pelvozo.CommentEventSource
import app.pelvozo.PostReportViewModel
import extensions.combineLatest
import extensions.mergeTriggers
import app.feed.model.PostListEventBase
import app.feed.model.PostTagViewModel
import app.feed.model.ZenreRexIntent
import mypage.MyPageBaseViewModel
import mypage.MyPageEvent
import mypage.MyPageViewModel2
import app.nav.ResultListener
import app.mypage.BannerItemsMapper
import app.mypage.NonEmptyListFilter
import profile.PostListCombiner
import app.banner.mapping.BannerBaseViewModel
import app.banner.mapping.BannerEvent
import app.banner.mapping.BannerViewModel
import app.share.ShareViewModel
import app.share.ShareViewModelBase
import app.taglist.ZenreRexCallbacks
import app.taglist.ZenreRexViewCallbacks
import app.zenrerex.ZenreRexType
import viewmodel.ProgressViewModel

class MyPageViewModel(
    myPageViewModel: MyPageViewModel2,
    searchViewModel: PostTagViewModel,
    commentViewModel2: PostReportViewModel,
    shareViewModel: ShareViewModel,
    mainViewModel: BannerViewModel
) : ProgressViewModel(myPageViewModel, searchViewModel, commentViewModel2, shareViewModel, mainViewModel),
    ResultListener, ZenreRexCallbacks, ZenreRexViewCallbacks, BannerListener {

    /**
     * These five fields are the constructor arguments themselves, each held through the narrower
     * type used to dispatch its events.
     */
    private val myPageEvents: MyPageBaseViewModel = myPageViewModel
    private val postListEvents: PostListEventBase = searchViewModel
    private val commentEvents: CommentEventSource = commentViewModel2
    private val shareEvents: ShareViewModelBase = shareViewModel
    private val bannerEvents: BannerBaseViewModel = mainViewModel

    val followState = myPageViewModel.headerState
    val blockedState = myPageViewModel.userState
    val reportState = myPageViewModel.episodeListState
    val sortState = myPageViewModel.pickListState
    val profileState = myPageViewModel.pickTitleEvent
    val bannersState = myPageViewModel.titleClickEvent
    val userState = myPageViewModel.tagState
    /**
     * Fed by both myPageViewModel and mainViewModel, so observers see triggers from either one.
     */
    val followerCount = myPageViewModel.screenEvents3.mergeTriggers(mainViewModel.contentEvents)
    val recentState = myPageViewModel.dataEvents
    /**
     * Three sources feed this one stream: search, comment and my-page events.
     */
    val notifyState = searchViewModel.notifySource.mergeTriggers(commentViewModel2.notifyRelay, myPageViewModel.pointEvents)
    val pointState = myPageViewModel.episodeSelectEvent
    val historyState = myPageViewModel.logEvent
    val ticketState = myPageViewModel.toastEvent
    val favoriteCount = commentViewModel2.backRelay.mergeTriggers(searchViewModel.favoriteSource)
    val readCount = commentViewModel2.submitRelay.mergeTriggers(searchViewModel.readSource)
    val followManageRelay = searchViewModel.followManageRelay
    val purchaseState = myPageViewModel.userNameState
    /**
     * Derived from mainViewModel.banners through BannerItemsMapper.
     */
    val loadingState = v0_2.a(mainViewModel.banners, BannerItemsMapper)

    // Combines the three post list states into one value
    val combinedState = combineLatest(
        ku.a_2.b_2(PostListCombiner(this)),
        searchViewModel.zenreRexListState, searchViewModel.deletePostState,
        searchViewModel.postTotalState
    )
    val logoutState = myPageViewModel.titleState
    /**
     * Derived from combinedState through NonEmptyListFilter. This is the value loadingState()
     * returns, so changing either one changes the progress display.
     */
    val loggedInState = v0_2.a(combinedState, NonEmptyListFilter)
    val noticeState = commentViewModel2.dismissRelay
    val unreadCount = searchViewModel.unreadSource.mergeTriggers(commentViewModel2.refreshRelay2)
    val bannerList = mainViewModel.webViewEvents
    val adList = mainViewModel.resetEvents
    val couponList = mainViewModel.webBrowserEvents
    val badgeList = commentViewModel2.openRelay
    val levelList = commentViewModel2.cancelRelay
    val commentList = searchViewModel.pinnedPostRelay
    val rewardList = commentViewModel2.saveRelay
    val historyList = commentViewModel2.deleteRelay

    /**
     * Always true, so isSearching, canLoadMore and hasNextPage always return true.
     */
    private val enabled = true

    override fun loadingState(): LiveData<Boolean> = loggedInState

    /**
     * shareEvents holds the ShareViewModel constructor argument, so this cast cannot fail.
     */
    override fun onResult(result: u_2) {

        (shareEvents as ShareViewModel).onResult(result)
    }

    override fun onTagSelected(username: String) {

        // An empty username opens settings instead of sending a follower event with an empty name.
        if (username.isEmpty()) {
            myPageEvents.dispatch(MyPageEvent.OpenSettings)
        } else {
            postListEvents.dispatch(ZenreRexIntent.FollowerCountClicked(username))
        }
    }

    override fun onTagRemoved(username: String) {

        // An empty username opens settings here too, matching onTagSelected.
        if (username.isEmpty()) {
            myPageEvents.dispatch(MyPageEvent.OpenSettings)
        } else {
            postListEvents.dispatch(ZenreRexIntent.FollowingCountClicked(username))
        }
    }

    override fun onPopularTagClick(tag: String) {

        postListEvents.dispatch(ZenreRexIntent.TagSort.Popular(tag))
    }

    /**
     * No event is dispatched for this callback.
     */
    override fun onTagChanged(username: String, isAdded: Boolean) {
    }

    override fun setSortOrder(type: ZenreRexType) {

        // The type is ignored: every call reloads the list from position 0.
        postListEvents.dispatch(ZenreRexIntent.RefreshPostList(0))
    }

    override fun setSortOrderAt(order: Int, type: ZenreRexType) {

        // The given type is ignored, and more items are always loaded as RECENT. Only the order
        // value is passed on.
        postListEvents.dispatch(ZenreRexIntent.OnLoadMore(order, ZenreRexType.RECENT))
    }

    override fun onClearAll() {

        myPageEvents.dispatch(MyPageEvent.Refresh)
    }

    override fun canLoadMore() = isSearching()

    override fun hasNextPage() = isSearching()

    override fun isSearching() = enabled

    override fun onRefresh() {

        postListEvents.dispatch(ZenreRexIntent.OnCloseClicked)
    }

    override fun onRetry2() {

        myPageEvents.dispatch(MyPageEvent.Login)
    }

    override fun onPostClick(id: Long) {

        commentEvents.dispatch(CommentEvent.ItemEvent.CommentClicked(postId = id))
    }

    override fun onPostSelected(id: Long) {

        commentEvents.dispatch(CommentEvent.ItemEvent.PostSelected(id, true))
    }

    override fun onCommentClick(id: Long) {

        commentEvents.dispatch(CommentEvent.ItemEvent.ImageItemClicked(userId = id))
    }

    override fun onUserProfileClick(id: Long, username: String, npcType: String?, isVisible: Boolean) {

        commentEvents.dispatch(
            CommentEvent.ItemEvent.UserProfileClicked(userId = id, userName = username, npcType = npcType, isVisible = isVisible)
        )
    }

    override fun onFollowClick(id: Long, isFollowed: Boolean) {

        commentEvents.dispatch(CommentEvent.ItemEvent.LikeClicked(postId = id, isFollow = isFollowed))
    }

    override fun onHashtagClick(id: Long, tagName: String?) {

        commentEvents.dispatch(CommentEvent.ItemEvent.TagClicked(userId = id, userName = tagName))
    }

    override fun onHashtagUserClick(id: Long, username: String, nickname: String, isVisible: Boolean) {

        commentEvents.dispatch(
            CommentEvent.ItemEvent.MoreClicked(userId = id, userName = username, npcType = nickname, isVisible = isVisible)
        )
    }

    override fun onMentionClick(id: Long, username: String, nickname: String, isVisible: Boolean) {

        commentEvents.dispatch(
            CommentEvent.ItemEvent.MentionClicked(userId = id, name = username, npcType = nickname, isVisible = isVisible)
        )
    }

    override fun onBannerClick(banner: Banner) {

        // Click and view events both carry the source string "myProfile". Change them together so
        // they stay consistent.
        bannerEvents.dispatch(BannerEvent.EventBannerClicked(banner, "myProfile"))
    }

    override fun onBannerSelect(banner: Banner) {

        bannerEvents.dispatch(BannerEvent.EventBannerViewed(banner, "myProfile"))
    }
}
