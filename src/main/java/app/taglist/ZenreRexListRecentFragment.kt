/*
 * Shows the recent post feed in a RecyclerView backed by ZenreRexListAdapter, with paging through
 * EndlessScrollListener and pull-to-refresh. The view model's streams are then subscribed to, so
 * the fragment can submit list data, navigate, end refreshes and forward share, like, follow and
 * delete events. The same view model is given to the adapter so its holders can call into it.
 * Activity intent extras carry results between screens. A pending post-write redirect is consumed
 * during setup, and onResume applies written, blocked, deleted or updated post extras before
 * calling clearZenreRexExtras.
 */
package app.taglist

import android.os.Bundle
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BooleanCallback
import app.databinding.RecentZenreRexBinding
import app.extensions.addUpdatedPost
import app.extensions.clearZenreRexExtras
import app.extensions.observeInView
import app.extensions.resetAnimation
import app.feed.model.FeedItem
import app.feed.model.PostTagUiState
import app.feed.model.PostTagViewModel
import app.feed.model.ZenreRexIntent
import app.nav.NavCommand
import app.nav.Route
import app.nav.UiEvent
import app.resources.EndlessScrollListener
import app.share.ShareEvent
import app.pelvozo.PostReportViewModel
import app.pelvozo.ZenreRexState
import com.vellenor.R
import com.vellenor.data.remote.model.response.ZenreRexResponse
import com.vellenor.ui.tagtalklist.ZenreRexListRecentViewModel

class ZenreRexListRecentFragment :
    BaseListFragment<RecentZenreRexBinding, ZenreRexListRecentViewModel>(), BooleanCallback {
    override val layoutRes = R.layout.fragment_zenrerex_list_recent
    override val inflatedLayoutRes = R.layout.placeholder_zenrerex_list
    override val viewModelClass = ZenreRexListRecentViewModel::class
    /**
     * Created with the fragment; initializeObservers attaches it to the RecyclerView and gives it
     * the view model.
     */
    private val adapter = ZenreRexListAdapter()

    override fun initializeObservers() {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ZenreRexListRecentFragment.adapter
            // Clearing the item animator means submitted lists redraw without change animations.
            itemAnimator = null
        }
        // The listener needs the LinearLayoutManager assigned just above, so it must be built
        // after the with block. Each page it reports is passed to setSortOrderAt.
        val scrollListener = object : EndlessScrollListener(binding.recyclerView.layoutManager as LinearLayoutManager) {
            override fun onLoadMore(
                page: Int,
                totalItemsCount: Int
            ) {
                (viewModel as ZenreRexCallbacks).setSortOrderAt(page)
            }
        }
        binding.recyclerView.addOnScrollListener(scrollListener)
        // The adapter casts this view model for each holder type, so it is set before the
        // combinedState observer below can submit items.
        adapter.setViewModel(viewModel)
        binding.refreshLayout.setOnRefreshListener(ZenreRexLoadMoreListener(scrollListener, this))
        with(viewModel) {
            // Tag-list and user-list commands both take the same action, using the NavController
            // of the navigation_zenrerex host looked up from the activity.
            observeInView(this@ZenreRexListRecentFragment, navigateToZenreRexTagList) {
                (it as NavCommand.NavigateToZenreRexTagList).run {
                    navigateToScreen(
                        R.id.action_zenreRexFragment_to_zenreRexTagListFragment,
                        screen,
                        navController = requireActivity().findNavController(R.id.navigation_zenrerex)
                    )
                }
            }
            observeInView(this@ZenreRexListRecentFragment, navigateToZenreRexUserList) {
                (it as NavCommand.NavigateToZenreRexUserList).run {
                    navigateToScreen(
                        R.id.action_zenreRexFragment_to_zenreRexTagListFragment,
                        screen,
                        navController = requireActivity().findNavController(R.id.navigation_zenrerex)
                    )
                }
            }
            // These calls pass no navController, unlike the tag-list and user-list navigations
            // above.
            observeInView(this@ZenreRexListRecentFragment, navigateToZenreRexPostWrite) {
                (it as NavCommand.NavigateToZenreRexPostWrite).run {
                    navigateToScreen(
                        R.id.action_homeFragment_to_zenreRexPostWriteFragment,
                        screen
                    )
                }
            }
            // Values from cancelRelay are cast to NavigateToZenreRexPostComment, and any other
            // type throws at the cast.
            observeInView(this@ZenreRexListRecentFragment, cancelRelay) {
                (it as NavCommand.NavigateToZenreRexPostComment).run {
                    navigateToScreen(
                        R.id.action_homeFragment_to_navigationZenreRexPost,
                        screen
                    )
                }
            }
            observeInView(this@ZenreRexListRecentFragment, signInNavigation) {
                (it as NavCommand.NavigateToSignIn).run {
                    // The redirect target is stored on the activity intent before leaving for
                    // sign-in. The block at the end of this method reads it back, but only when it
                    // is a Route.ZenreRexPostWrite.
                    activity?.intent?.putExtra("REDIRECT_SCREEN", redirectScreen)
                    navigateToScreen(
                        R.id.action_global_to_navigationSignIn,
                        screen
                    )
                }
            }
            // Each emission replaces the adapter's whole list.
            observeInView(this@ZenreRexListRecentFragment, combinedState) { adapter.submitList(it as List<FeedItem>) }
            // Both signalAlias and refreshEvent end the pull-to-refresh indicator.
            observeInView(this@ZenreRexListRecentFragment, signalAlias) {
                binding.refreshLayout.finishRefresh()
            }
            observeInView(this@ZenreRexListRecentFragment, screenEvents) {
                (it as UiEvent.ShowMoreBottomSheetDialog).run {
                    handleScreenEvent(dialog)
                }
            }
            observeInView(this@ZenreRexListRecentFragment, refreshEvent) {
                binding.refreshLayout.finishRefresh()
            }
            observeInView(this@ZenreRexListRecentFragment, reloadEvent) {
                scrollListener.resetState()
            }
            observeInView(this@ZenreRexListRecentFragment, saveRelay) {
                // A save event scrolls the list to the top through onResult, which ignores the
                // false it is given.
                onResult(false)
            }
            // Share requests go to the navigator as ShareClicked carrying the state's id.
            observeInView(this@ZenreRexListRecentFragment, openRelay) {
                (it as ZenreRexState.ShareState).run {
                    val shareEvent = ShareEvent.ShareClicked(id)
                    navigator.dispatch(shareEvent)
                }
            }
            observeInView(this@ZenreRexListRecentFragment, refreshState) {
                // refreshState values arrive as any Number and are converted with toLong before
                // dispatchFollow.
                dispatchFollow((it as Number).toLong())
            }
            observeInView(this@ZenreRexListRecentFragment, dismissRelay) {
                (viewModel as ZenreRexListRecentViewModel).observeResults()
            }
            // Like events come from commentStore cast to PostReportViewModel. They are sent back
            // through the dispatcher as LikePost with the id and liked flag.
            observeInView(this@ZenreRexListRecentFragment, (commentStore as PostReportViewModel).likeRelay) {
                (it as ZenreRexState.LikePostState).run {
                    dispatcher.dispatch(ZenreRexIntent.LikePost(id, liked))
                }
            }
            // deletePostRelay lives on the dispatcher cast to PostTagViewModel. Each PostDetail it
            // emits hands its inner post to addUpdatedPost.
            observeInView(this@ZenreRexListRecentFragment, (dispatcher as PostTagViewModel).deletePostRelay) {
                val feedState = it as PostTagUiState.PostDetail
                this@ZenreRexListRecentFragment.addUpdatedPost(feedState.post.post)
            }
            observeInView(this@ZenreRexListRecentFragment, linkRelay) {
                binding.loadingAnimation.playAnimation()
            }
        }
        // The redirect is consumed once, and only when it is a Route.ZenreRexPostWrite. Removing
        // the extra stops a later call from dispatching it again. Values of other types are left
        // in place.
        activity?.intent?.let { intent ->
            (intent.getSerializableExtra("REDIRECT_SCREEN") as? Route.ZenreRexPostWrite)
                ?.let { screen ->
                    viewModel.dispatcher.dispatch(ZenreRexIntent.RedirectZenreRexPostWrite(screen))
                    intent.removeExtra("REDIRECT_SCREEN")
                }
        }
    }

    override fun onResult(value: Boolean) {
        // The value is ignored, so every result, true or false, scrolls to the top.
        binding.recyclerView.scrollToPosition(DEFAULT_POSITION)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenArgument(Route.HomeTab.ZenreRex.ZenreRexDefault)
    }

    override fun onPause() {
        super.onPause()
        // Pausing resets the loading animation that linkRelay starts playing.
        binding.loadingAnimation.resetAnimation()
    }

    override fun onResume() {
        super.onResume()
        activity?.intent?.run {
            // A written post or a blocked user triggers setSortOrder and a jump to the top. The
            // deleted-id and updated-post lists are applied only when neither flag is set. For
            // example, with TAG_TALK_POST_WRITTEN true and a deleted list present, the deleted
            // list is skipped.
            if (getBooleanExtra("TAG_TALK_POST_WRITTEN", false) || getBooleanExtra(
                    "BLOCK_USER", false
                )
            ) {
                (viewModel as ZenreRexCallbacks).setSortOrder()
                binding.recyclerView.scrollToPosition(DEFAULT_POSITION)
            } else {
                // Deleted post ids arrive as a LongArray and go to dispatchUnfollow; a missing
                // extra yields null and is skipped.
                getLongArrayExtra("TAG_TALK_POST_DELETED_LIST")?.let { deleteList ->
                    viewModel.dispatchUnfollow(deleteList)
                }
                // The updated posts are copied into a read-only List for UpdatePostList.
                getParcelableArrayListExtra<ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post>("TAG_TALK_POST_UPDATED_LIST")?.let { posts ->
                    val postList = posts.toList()
                    viewModel.dispatcher.dispatch(ZenreRexIntent.UpdatePostList(postList))
                }
            }
        }
        // Runs on every resume, whichever branch ran, and only after the extras above have been
        // read.
        clearZenreRexExtras(this)
    }

    companion object {
        /**
         * Top of the list, the target of every scroll-to-top in this fragment.
         */
        private const val DEFAULT_POSITION = 0
    }
}
