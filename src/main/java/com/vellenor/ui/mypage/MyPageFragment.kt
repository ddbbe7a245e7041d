/*
 * Shows a three-tab list screen in which one RecyclerView is shared by three adapters, and the
 * attached adapter changes whenever the view model's followState reports a tab change. Around each
 * change, the outgoing tab's scroll layout is saved and the incoming tab's is restored.
 * initializeObservers connects the adapters to the view model, adds a paging scroll listener and
 * subscribes to many view-model streams. Most of those streams end in a navigateToScreen call, an
 * ACTION_VIEW intent, or an action pushed back into the view model's accountActions or
 * shareActions. onResume applies extras from the hosting activity's intent, and onStart and onStop
 * start and stop the banner auto-scroll.
 */
package com.vellenor.ui.mypage

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.banner.BannerAdapter
import app.banner.BannerPagerAdapter
import app.base.BooleanCallback
import base.ImpressionTrackable
import com.google.android.material.snackbar.Snackbar
import com.vellenor.R
import com.vellenor.data.remote.model.response.ZenreRexResponse
import app.databinding.MyPageBinding4 as FragmentMyPageBinding
import app.extensions.ZenreRexIntentUtils
import app.extensions.observeInView
import app.extensions.resetAnimation
import kotlin.reflect.KClass
import app.logging.Logger
import app.mypage.BaseMyPageFragment
import app.mypage.MyPageAdapter
import app.mypage.MyPageItemClickListener
import app.mypage.MyPageRecentAdapter
import app.mypage.ScrollStateListener
import app.mypage.ScrollToTopListener
import app.mypage.TabSelectionListener
import mypage.MyPageEvent
import mypage.RecentReadItem
import app.resources.EndlessScrollListener
import app.share.ShareEvent
import app.widget.scroll.SwipeDeleteCallback
import app.feed.model.ZenreRexIntent
import app.taglist.ZenreRexListAdapter
import app.feed.model.FeedItem

class MyPageFragment : BaseMyPageFragment<FragmentMyPageBinding, MyPageViewModel>(), BooleanCallback,
    ImpressionTrackable {
    override val layoutRes: Int = R.layout.fragment_my_page
    override val viewModelClass: KClass<MyPageViewModel> = MyPageViewModel::class
    override val motionLayout: MotionLayout get() = binding.layoutMotion
    /**
     * Each tab keeps its own adapter for the fragment's lifetime. Switching tabs only changes
     * which adapter is attached, so each adapter's list and saved layout state persist across
     * switches.
     */
    internal val tabOneAdapter: MyPageRecentAdapter = MyPageRecentAdapter()
    private val tabZeroAdapter: MyPageAdapter = MyPageAdapter()
    private val tabTwoAdapter: ZenreRexListAdapter = ZenreRexListAdapter()
    /**
     * The banner adapter's auto-scroll is started in onStart and disposed through
     * autoScrollDisposable in cancelImpressionTracking.
     */
    private val impressionTracker: BannerAdapter = BannerAdapter()
    /**
     * The helper is built on first use, when followState first switches tabs.
     * LazyThreadSafetyMode.NONE skips locking, so the helper must first be read from a single
     * thread.
     */
    private val touchHelper: ItemTouchHelper by lazy(LazyThreadSafetyMode.NONE) {
        ItemTouchHelper(SwipeDeleteCallback(MyPageItemListener(this)))
    }
    /**
     * The safe call makes this a no-op when auto-scroll never produced a disposable.
     */
    override fun cancelImpressionTracking() { impressionTracker.autoScrollDisposable?.dispose() }
    /**
     * The flag is ignored, so every call smoothly scrolls the shared list back to position 0.
     */
    override fun onResult(value: Boolean) { binding.rvMyPage.smoothScrollToPosition(0) }

    override fun initializeObservers() {
        BannerPagerAdapter.setup(impressionTracker, binding.itemBannerContainer, viewModel)
        // After 300 ms, selects tab 0 only if another tab is selected at that moment. When tab 0
        // is already current, nothing happens.
        binding.tabLayout.postDelayed({
            val tab = binding.tabLayout.getTabAt(0)
            if (tab != null && tab.position != binding.tabLayout.selectedTabPosition) { tab.select() }
        }, 300L)
        val linearLayoutManager = LinearLayoutManager(context)
        // The listener checks the currently attached adapter on each callback, so this one
        // instance serves all three tabs.
        val scrollListener = PagingScrollListener(linearLayoutManager, this)
        tabOneAdapter.setViewModel(viewModel)
        tabZeroAdapter.setViewModel(viewModel)
        tabTwoAdapter.setViewModel(viewModel)
        binding.tabLayout.addOnTabSelectedListener(TabSelectionListener(this))
        binding.rvMyPage.run {
            layoutManager = linearLayoutManager
            adapter = tabZeroAdapter
            // With no item animator, list updates and adapter swaps redraw without change or
            // removal animations.
            itemAnimator = null
            addOnScrollListener(scrollListener)
        }
        tabOneAdapter.listener = MyPageItemClickListener(this)
        tabOneAdapter.registerAdapterDataObserver(ScrollToTopListener(this))
        tabZeroAdapter.registerAdapterDataObserver(ScrollStateListener(this))
        // Example: when prev is 0 and cur is 1, tab 0's layout is saved while its adapter is still
        // attached, then tabOneAdapter is attached and restored. The saves must run before the
        // adapter is replaced, because they read rvMyPage. Positions outside 0..2 change nothing.
        observeInView(viewModel.followState) {
            val prevPosition = it.prevPosition
            val curPosition = it.curPosition
            val tab = binding.tabLayout.getTabAt(curPosition)
            // The guard skips selecting a tab that is already selected.
            if (tab != null && !tab.isSelected) { tab.select() }
            when (prevPosition) {
                0 -> tabZeroAdapter.saveLayoutState(binding.rvMyPage)
                1 -> tabOneAdapter.saveLayoutState(binding.rvMyPage)
                2 -> tabTwoAdapter.saveLayoutState(binding.rvMyPage)
            }
            when (curPosition) {
                0 -> {
                    binding.rvMyPage.adapter = tabZeroAdapter
                    tabZeroAdapter.restoreLayoutState(binding.rvMyPage)
                    touchHelper.attachToRecyclerView(null)
                }
                1 -> {
                    binding.rvMyPage.adapter = tabOneAdapter
                    tabOneAdapter.restoreLayoutState(binding.rvMyPage)
                    // Swipe-to-delete is active only on tab 1. Attaching null on the other tabs
                    // detaches the helper.
                    touchHelper.attachToRecyclerView(binding.rvMyPage)
                }
                2 -> {
                    binding.rvMyPage.adapter = tabTwoAdapter
                    tabTwoAdapter.restoreLayoutState(binding.rvMyPage)
                    touchHelper.attachToRecyclerView(null)
                }
            }
        }
        observeInView(viewModel.recentState) {
            val recentItems = it.items
            val items = recentItems.toMutableList()
            // Example: 3 episode items among 5 entries give CountItem(3) followed by the 5
            // entries. With no episodes, the list is submitted unchanged, even when it is empty.
            val count = recentItems.filterIsInstance<RecentReadItem.EpisodeItem>().size
            // A count header goes on top whenever episodes are listed
            if (count > 0) { items.add(0, RecentReadItem.CountItem(count)) }
            tabOneAdapter.submitList(items)
        }
        observeInView(viewModel.reportState) {
            tabZeroAdapter.submitList(it.items)
        }
        // Each emission shows a short snackbar whose cancel action only asks the view model to
        // call cancelRecentReadDelete.
        observeInView(viewModel.bannersState) {
            Snackbar.make(binding.root, R.string.recent_read_delete_snackbar_message, Snackbar.LENGTH_SHORT)
                .setAction(R.string.cancel) {
                    viewModel.cancelRecentReadDelete()
                }.show()
        }
        // This observer and those that follow pass the emitted screen to navigateToScreen with a
        // fixed action id. Several of them share action_homeFragment_self.
        observeInView(viewModel.followerCount) {
            navigateToScreen(R.id.action_homeFragment_to_navigationTitle, it.screen)
        }
        observeInView(viewModel.profileState) {
            navigateToScreen(R.id.action_homeFragment_to_settingFragment, it.screen)
        }
        observeInView(viewModel.navigateToProfile) {
            navigateToScreen(R.id.action_homeFragment_to_navigationProfile, it.screen)
        }
        observeInView(viewModel.notifyState) {
            navigateToScreen(R.id.action_global_to_navigationSignIn, it.screen)
        }
        observeInView(viewModel.pointState) {
            navigateToScreen(R.id.action_homeFragment_self, it.screen)
        }
        observeInView(viewModel.combinedState) {
            tabTwoAdapter.submitList(it as List<FeedItem>)
        }
        observeInView(viewModel.historyState) {
            navigateToScreen(R.id.action_homeFragment_self, it.screen)
        }
        observeInView(viewModel.ticketState) {
            navigateToScreen(R.id.action_global_coinFragment, it.screen)
        }
        observeInView(viewModel.favoriteCount) {
            navigateToScreen(R.id.action_homeFragment_self, it.screen)
        }
        observeInView(viewModel.readCount) {
            navigateToScreen(R.id.action_homeFragment_self, it.screen)
        }
        observeInView(viewModel.followManageState) {
            navigateToScreen(R.id.action_homeFragment_to_navigationFollowManage, it.screen)
        }
        observeInView(viewModel.noticeState) {
            navigateToScreen(R.id.action_homeFragment_to_navigationZenreRexPost, it.screen)
        }
        observeInView(viewModel.unreadCount) {
            navigateToScreen(R.id.action_homeFragment_to_zenreRexPostWriteFragment, it.screen)
        }
        observeInView(viewModel.bannerList) {
            navigateToScreen(R.id.action_global_to_webFragment, it.screen)
        }
        observeInView(viewModel.adList) {
            navigateToScreen(R.id.action_homeFragment_to_navigationInterview, it.screen)
        }
        observeInView(viewModel.couponList) {
            // The local copy pins context for the check. If the fragment has no context, the uri
            // is dropped. If no activity can handle ACTION_VIEW, the error is logged and not
            // rethrown.
            val context = context
            val uri = it.uri
            if (context != null) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(uri)
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Logger.error("navigateToUriAction error - uri : ".plus(uri))
                }
            }
        }
        observeInView(viewModel.historyList) {
            // Records the id through ZenreRexIntentUtils, then asks the view model to delete a
            // one-item list.
            val id = it.id
            ZenreRexIntentUtils.addDeletedPost(this, id)
            viewModel.accountActions.accept(ZenreRexIntent.DeletePostList(listOf(it.id)))
        }
        observeInView(viewModel.screenEvents) {
            handleScreenEvent(it.dialog)
        }
        // Turns each shareState value into a ShareClicked event on the share relay.
        observeInView(viewModel.shareState) {
            viewModel.shareActions.accept(ShareEvent.ShareClicked(it.id))
        }
        observeInView(viewModel.badgeList) {
            // Forwards the post id and its liked flag as a LikePost intent.
            viewModel.accountActions.accept(ZenreRexIntent.LikePost(it.id, it.liked))
        }
        observeInView(viewModel.levelList) {
            ZenreRexIntentUtils.addUpdatedPost(this, it.post)
        }
        observeInView(viewModel.commentList) {
            binding.ivLike.playAnimation()
        }
        observeInView(viewModel.userState) {
            // Clicking tab 2's view goes through the same tab-listener path as a user tap. If tab
            // 2 or its view is missing, nothing happens.
            binding.tabLayout.getTabAt(2)?.view?.performClick()
        }
        observeInView(viewModel.rewardList) {
            // Replaces the banner list with no commit callback.
            impressionTracker.submitList(it, null)
        }
    }

    override fun onResume() {
        super.onResume()
        // The two boolean flags take precedence. If either is true, the list is re-sorted and
        // scrolled to the top, and the deleted and updated post lists are not read on this resume.
        // If the activity or its intent is null, the extras are skipped, but clearing and the
        // animation reset still run.
        activity?.intent?.let { intent ->
            if (intent.getBooleanExtra("TAG_TALK_POST_WRITTEN", false) ||
                intent.getBooleanExtra("BLOCK_USER", false)) {
                viewModel.setRecentSort()
                onResult(false)
            } else {
                // Each list extra is forwarded independently, and only when it is present.
                intent.getLongArrayExtra("TAG_TALK_POST_DELETED_LIST")?.let {
                    viewModel.accountActions.accept(ZenreRexIntent.DeletePostList(it.toList()))
                }
                intent.getParcelableArrayListExtra<ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post>("TAG_TALK_POST_UPDATED_LIST")?.let {
                    viewModel.accountActions.accept(ZenreRexIntent.UpdatePostList(it.toList()))
                }
            }
        }
        // Runs on every resume, whether or not any extra was found.
        ZenreRexIntentUtils.clearZenreRexExtras(this)
        // Resets the like animation that commentList plays.
        binding.ivLike.resetAnimation()
    }

    override fun onStart() {
        super.onStart()
        impressionTracker.startAutoScroll()
    }

    override fun onStop() {
        // The visible tab's layout is stored before the screen stops, so that tab's next
        // restoreLayoutState call has a current position.
        when (binding.tabLayout.selectedTabPosition) {
            0 -> { tabZeroAdapter.saveLayoutState(binding.rvMyPage) }
            1 -> { tabOneAdapter.saveLayoutState(binding.rvMyPage) }
            2 -> { tabTwoAdapter.saveLayoutState(binding.rvMyPage) }
        }
        super.onStop()
        // Stops the auto-scroll started in onStart.
        cancelImpressionTracking()
    }

    /**
     * Holds the fragment so that each callback reads the adapter and view model that are current
     * at that time. The layout manager is passed to EndlessScrollListener.
     */
    private class PagingScrollListener(
        layoutManager: LinearLayoutManager,
        private val fragment: MyPageFragment,
    ) : EndlessScrollListener(layoutManager) {
        /**
         * Events depend on the adapter currently attached. MyPageAdapter reports a position only
         * when count is above 5, so a count of 5 sends nothing and 6 sends PositionChanged(i).
         * ZenreRexListAdapter always updates the sort position, and MyPageRecentAdapter triggers
         * nothing.
         */
        override fun onLoadMore(i: Int, count: Int) {
            when (fragment.binding.rvMyPage.adapter) {
                is MyPageAdapter -> {
                    when {
                        count > 5 -> {
                            // The event carries i. A count of 5 or less emits nothing.
                            fragment.viewModel.navigator.emit(MyPageEvent.LoadMore(i))
                        }
                    }
                }
                is ZenreRexListAdapter -> {
                    // Unlike the MyPageAdapter branch, this branch ignores count and passes i on
                    // every callback.
                    fragment.viewModel.setRecentSortAt(i)
                }
            }
        }
    }
}
