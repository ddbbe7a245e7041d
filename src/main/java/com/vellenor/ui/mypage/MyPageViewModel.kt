/*
 * Backs the my-page screen by wrapping five collaborating view models. It republishes their
 * streams as properties, a few merged or mapped, and turns clicks and list callbacks from the
 * screen into events dispatched to whichever of them owns the action. The same five objects go to
 * the ProgressViewModel constructor and are also kept under narrower event-source types. Dispatch
 * goes through those types, while onResult and cancelRecentReadDelete cast back to the concrete
 * class. Loading is reported from loggedInState, which is derived from the combined post-list
 * state, and every field is a val set at construction.
 */
package com.vellenor.ui.mypage

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.banner.BannerItem
import app.banner.BannerListener
import com.vellenor.data.local.entity.Banner
import app.pelvozo.CommentEvent
import app.pelvozo.CommentEventSource
import app.pelvozo.PostReportViewModel
import app.extensions.combineLatest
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
import app.mypage.MyPageCombiner as PostListCombiner
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.functions.Functions
import app.pelvozo.ZenreRexState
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
     * The constructor arguments again, typed as their dispatch interfaces. The casts back in
     * onResult and cancelRecentReadDelete hold because each field is assigned from the matching
     * argument.
     */
    private val myPageEvents: MyPageBaseViewModel = myPageViewModel
    private val postListEvents: PostListEventBase = searchViewModel
    private val commentEvents: CommentEventSource = commentViewModel2
    private val shareEvents: ShareViewModelBase = shareViewModel
    private val bannerEvents: BannerBaseViewModel = mainViewModel

    /**
     * Most properties below are direct references to a source stream. followerCount, notifyState,
     * favoriteCount, readCount and unreadCount instead join two or three sources through
     * mergeTriggers.
     */
    val followState = myPageViewModel.headerState
    @JvmField
    val blockedState = myPageViewModel.userState
    val reportState = myPageViewModel.episodeListState
    val sortState = myPageViewModel.pickListState
    val profileState = myPageViewModel.pickTitleEvent
    val bannersState = myPageViewModel.titleClickEvent
    val userState = myPageViewModel.tagState
    val followerCount = myPageViewModel.screenEvents3.mergeTriggers(mainViewModel.titleEvents)
    val recentState = myPageViewModel.dataEvents
    val notifyState = searchViewModel.notifySource.mergeTriggers(commentViewModel2.notifyRelay, myPageViewModel.pointEvents)
    val pointState = myPageViewModel.episodeSelectEvent
    val historyState = myPageViewModel.logEvent
    val ticketState = myPageViewModel.toastEvent
    val favoriteCount = commentViewModel2.backRelay.mergeTriggers(searchViewModel.favoriteSource)
    val readCount = commentViewModel2.submitRelay.mergeTriggers(searchViewModel.readSource)
    val followManageRelay = searchViewModel.followManageRelay
    @JvmField
    val purchaseState = myPageViewModel.userNameState
    /**
     * Each banners value is mapped through BannerItemsMapper into a List<BannerItem>, and
     * rewardList below points at this same LiveData.
     */
    @JvmField
    val loadingState = mainViewModel.banners.map { BannerItemsMapper(it) as List<BannerItem> }

    // Combines the three post list states into one value
    val combinedState = combineLatest(
        Functions.toFunction(PostListCombiner(this)) as Function<in Array<Any>, Any>,
        searchViewModel.zenreRexListState, searchViewModel.deletePostState,
        searchViewModel.postTotalState
    )
    @JvmField
    val logoutState = myPageViewModel.titleState
    /**
     * Maps each combinedState value through NonEmptyListFilter, and loadingState() returns this
     * stream, so loading follows the combined post-list state.
     */
    val loggedInState = combinedState.map { NonEmptyListFilter(it) as Boolean }
    val noticeState = commentViewModel2.dismissRelay
    val unreadCount = searchViewModel.unreadSource.mergeTriggers(commentViewModel2.refreshRelay2)
    val bannerList = mainViewModel.webViewEvents
    val adList = mainViewModel.contentListEvents
    val couponList = mainViewModel.webBrowserEvents
    val badgeList = commentViewModel2.likeRelay
    val levelList = commentViewModel2.cancelRelay
    val commentList = searchViewModel.pinnedPostRelay
    val rewardList = loadingState
    /**
     * Each deleteRelay value is wrapped in ZenreRexState.DeleteResultState before observers see
     * it.
     */
    val historyList = commentViewModel2.deleteRelay.map { ZenreRexState.DeleteResultState(it) }

    /**
     * Members the fragment, its binding and its list listeners call.
     */
    val navigateToProfile = myPageViewModel.navigateToProfile
    /**
     * Same object as followManageRelay, exposed under a second name.
     */
    val followManageState = followManageRelay
    val shareState = commentViewModel2.openRelay
    val accountActions = searchViewModel.actionRelay
    val shareActions = shareViewModel.actionRelay
    val actionRelay = myPageViewModel.actionRelay
    /**
     * Constructed with myPageViewModel.
     */
    @JvmField
    val navigator = MyPageNavigator(myPageViewModel)

    /**
     * The same, under the name the pick-title row sends its clicks to.
     */
    @JvmField
    val events = navigator

    /**
     * Shows the newest posts first again (after a post was written or a user blocked).
     */
    fun setRecentSort() = setSortOrder(ZenreRexType.RECENT)

    /**
     * Loads the next page of the reader's posts.
     */
    fun setRecentSortAt(position: Int) = setSortOrderAt(position, ZenreRexType.RECENT)

    /**
     * Puts back the recent read the reader swiped away.
     */
    fun cancelRecentReadDelete() = (myPageEvents as MyPageViewModel2).cancelRecentReadDelete()

    /**
     * Constant true, so isSearching, hasNextPage and canLoadMore all return true, because the
     * latter two read isSearching.
     */
    private val enabled = true

    override fun loadingState(): LiveData<Boolean> = loggedInState

    /**
     * Forwards the activity to the share view model.
     */
    override fun onResult(result: FragmentActivity) {

        (shareEvents as ShareViewModel).onResult(result)
    }

    /**
     * An empty username opens settings instead of the follower list, and onTagRemoved does the
     * same for the following list.
     */
    override fun onTagSelected(username: String) {

        if (username.isEmpty()) {
            myPageEvents.dispatch(MyPageEvent.OpenSettings)
        } else {
            postListEvents.dispatch(ZenreRexIntent.FollowerCountClicked(username))
        }
    }

    override fun onTagRemoved(username: String) {

        if (username.isEmpty()) {
            myPageEvents.dispatch(MyPageEvent.OpenSettings)
        } else {
            postListEvents.dispatch(ZenreRexIntent.FollowingCountClicked(username))
        }
    }

    override fun onPopularTagClick(tag: String) {

        postListEvents.dispatch(ZenreRexIntent.TagSort.Popular(tag))
    }

    override fun onTagChanged(username: String, isAdded: Boolean) {
    }

    /**
     * Dispatches RefreshPostList for every call, whatever type is passed, so setRecentSort reloads
     * the list the same way any type would.
     */
    override fun setSortOrder(type: ZenreRexType) {

        postListEvents.dispatch(ZenreRexIntent.RefreshPostList())
    }

    /**
     * The order argument is forwarded as the load-more position and the type sent is always
     * RECENT; for example, setSortOrderAt(3, anyType) dispatches OnLoadMore(3, RECENT).
     */
    override fun setSortOrderAt(order: Int, type: ZenreRexType) {

        postListEvents.dispatch(ZenreRexIntent.OnLoadMore(order, ZenreRexType.RECENT))
    }

    /**
     * Clear-all reloads the page through MyPageEvent.Refresh, not through a post-list event.
     */
    override fun onClearAll() {

        myPageEvents.dispatch(MyPageEvent.Refresh)
    }

    override val canLoadMore get() = isSearching

    override val hasNextPage get() = isSearching

    override val isSearching get() = enabled

    /**
     * Sends ZenreRexIntent.OnCloseClicked to the post-list source, while onRetry below sends
     * MyPageEvent.Login to the my-page source.
     */
    override fun onRefresh() {

        postListEvents.dispatch(ZenreRexIntent.OnCloseClicked)
    }

    override fun onRetry() {

        myPageEvents.dispatch(MyPageEvent.Login)
    }

    /**
     * The item callbacks map to ItemEvent types with other names: post goes to Comment with true,
     * like to Text, comment to Image, follow to Like, and hashtag-user to More. Both sides of this
     * mapping must change together.
     */
    override fun onPostClick(id: Long) {

        commentEvents.dispatch(CommentEvent.ItemEvent.Comment(id, true))
    }

    override fun onLikeClick(id: Long) {

        commentEvents.dispatch(CommentEvent.ItemEvent.Text(id))
    }

    override fun onCommentClick(id: Long) {

        commentEvents.dispatch(CommentEvent.ItemEvent.Image(id))
    }

    override fun onUserProfileClick(id: Long, username: String, npcType: String, isVisible: Boolean) {

        commentEvents.dispatch(
            CommentEvent.ItemEvent.UserProfile(id, username, npcType, isVisible)
        )
    }

    override fun onFollowClick(id: Long, isFollowed: Boolean) {

        commentEvents.dispatch(CommentEvent.ItemEvent.Like(id, isFollowed))
    }

    override fun onHashtagClick(id: Long, tagName: String) {

        commentEvents.dispatch(CommentEvent.ItemEvent.Tag(id, tagName))
    }

    /**
     * More takes isVisible second, before username and nickname, unlike this method's parameter
     * order.
     */
    override fun onHashtagUserClick(id: Long, username: String, nickname: String, isVisible: Boolean) {

        commentEvents.dispatch(
            CommentEvent.ItemEvent.More(id, isVisible, username, nickname)
        )
    }

    override fun onMentionClick(id: Long, username: String, nickname: String, isVisible: Boolean) {

        commentEvents.dispatch(
            CommentEvent.ItemEvent.Mention(id, username, nickname, isVisible)
        )
    }

    /**
     * Both banner callbacks label their event with the "myProfile" source. Clicks send
     * EventBannerClicked and selections send BannerViewed.
     */
    override fun onBannerClick(banner: Banner) {

        bannerEvents.dispatch(BannerEvent.EventBannerClicked(banner, "myProfile"))
    }

    override fun onBannerSelect(banner: Banner) {

        bannerEvents.dispatch(BannerEvent.BannerViewed(banner, "myProfile"))
    }
}
