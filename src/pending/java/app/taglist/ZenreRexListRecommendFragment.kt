package app.taglist

import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import android.os.Bundle
import app.base.BooleanCallback
import base.navigateToScreen
import databinding.TagTalkListBinding
import extensions.addUpdatedPost
import extensions.clearTagTalkExtras
import extensions.observeInView
import extensions.resetAnimation
import app.feed.model.ZenreRexIntent
import app.nav.Route
import app.share.ShareEvent
import app.zenrerex.ZenreRexType
import solberex.ZenreRexNavigator
import resources.EndlessRecyclerOnScrollListener
import com.vellenor.R
import com.vellenor.data.remote.model.response.ZenreRexResponse
import com.vellenor.ui.tagtalklist.ZenreRexListRecommendViewModel
import kotlin.reflect.KClass

// Fragment that displays the list of recommended tag talks
class ZenreRexListRecommendFragment : BaseZenreRexFragment<TagTalkListBinding, ZenreRexListRecommendViewModel>(), BooleanCallback {
    override val layoutRes: Int
        get() = R.layout.fragment_zenrerex_list_recommend

    override val inflatedLayoutRes: Int
        get() = R.layout.placeholder_zenrerex_list

    override val viewModelClass: KClass<ZenreRexListRecommendViewModel> = ZenreRexListRecommendViewModel::class
    private val adapter = ZenreRexListAdapter()

    // Retrying always reloads the recommended list
    override fun onRetry(retry: () -> Unit) {
        // The passed retry is ignored, so a retry always requests the recommended list again.
        super.onRetry { viewModel.setSortOrder(ZenreRexType.RECOMMEND) }
    }

    override fun initializeObservers() {
        val layoutManager = LinearLayoutManager(context)
        val listener = object : EndlessRecyclerOnScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                // The page comes from the scroll listener, so the listener must be reset whenever
                // the list reloads from the start.
                viewModel.setSortOrderAt(page, ZenreRexType.RECOMMEND)
            }
        }
        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            adapter = this@ZenreRexListRecommendFragment.adapter
            // With no item animator, resubmitted lists update without change animations.
            itemAnimator = null
            h(listener)
        }
        adapter.viewModel = viewModel
        // Pull-to-refresh restarts paging and reloads the list
        binding.refreshLayout.onRefreshListener = {
            listener.reset()
            viewModel.setSortOrder(ZenreRexType.RECOMMEND)
        }

        observeInView(viewModel.sortRecentEvents) {
            tabListener?.showZenreRexType(ZenreRexType.RECENT)
        }
        observeInView(viewModel.navigateToZenreRex) {
            navigateToScreen(R.id.action_zenreRexFragment_self, it.screen, zenreRexNavController)
        }
        observeInView(viewModel.navigateToTagList) {
            navigateToScreen(R.id.action_zenreRexFragment_to_zenreRexTagListFragment, it.screen, zenreRexNavController)
        }
        observeInView(viewModel.navigateToUserList) {
            navigateToScreen(R.id.action_zenreRexFragment_to_zenreRexTagListFragment, it.screen, zenreRexNavController)
        }
        observeInView(viewModel.navigateToPostWrite) {
            navigateToScreen(R.id.action_homeFragment_to_zenreRexPostWriteFragment, it.screen)
        }
        observeInView(viewModel.navigateToPost) {
            navigateToScreen(R.id.action_homeFragment_to_navigationZenreRexPost, it.screen)
        }
        observeInView(viewModel.navigateToSignIn) { screen ->
            activity?.intent?.putExtra("REDIRECT_SCREEN", screen.redirectScreen)
            // The redirect screen is stored in the activity intent first, so it can be read back
            // from the intent when observers are next initialized.
            navigateToScreen(R.id.action_global_to_navigationSignIn, screen.screen)
        }

        // Update content states from viewModel
        observeInView(viewModel.recommendState) {
            // Decorations are invalidated after the diff is applied, so they are recomputed for
            // the new item positions.
            adapter.submitList(it) { binding.recyclerView.invalidateItemDecorations() }
        }
        observeInView(viewModel.screenEvents) { showMoreBottomSheetDialog(it.dialog) }
        observeInView(viewModel.refreshing) { binding.refreshLayout.stopRefreshing() }
        // Keeps the endless-scroll page count in step when the view model restarts the list.
        observeInView(viewModel.scrollResets) { listener.reset() }
        // The animated flag is not used by onResult.
        observeInView(viewModel.scrollToTop) { onResult(false) }

        // Share selected tag talk post
        observeInView(viewModel.shareEvents) {
            viewModel.navigator.send(ShareEvent.ShareClicked(it.id))
        }
        observeInView(viewModel.followEvents) { viewModel.dispatchFollow(it) }
        observeInView(viewModel.sortEvents) {
            viewModel.setSortOrder(ZenreRexType.RECOMMEND)
        }
        // Update like status of post
        observeInView(viewModel.likeEvents) {
            viewModel.dispatcher.send(ZenreRexIntent.LikePost(it.id, it.liked))
        }

        observeInView(viewModel.updatePostEvents) {
            val post: ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post = it.post.content
            addUpdatedPost(post)
        }

        observeInView(viewModel.hideLoadingEvents) { binding.ivLike.d() }
        activity?.intent?.getSerializableExtra("REDIRECT_SCREEN")?.let {
            // Only a post-write redirect is handled here; any other redirect screen stays in the
            // intent.
            if (it !is Route.ZenreRexPostWrite) return@let
            viewModel.dispatcher.send(ZenreRexIntent.RedirectZenreRexPostWrite(it))
            // Removing the extra keeps the redirect from firing again on the next initialization.
            requireActivity().intent?.removeExtra("REDIRECT_SCREEN")
        }
    }

    // Scrolls the list back to the top
    override fun onResult(animated: Boolean) {
        binding.recyclerView.d0(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenArgument(Route.HomeTab.ZenreRex.ZenreRexHot)
    }

    // Navigation controller of the tag talk graph hosted by the activity
    private val zenreRexNavController: NavController
        get() = requireActivity().findNavController(R.id.navigation_zenrerex)

    /**
     * Set from outside; while null, sort-recent events switch no tab.
     */
    var tabListener: ZenreRexNavigator? = null

    // Stop animation when fragment paused
    override fun onPause() {
        super.onPause()
        binding.ivLike.resetAnimation()
    }

    // Applies post changes passed back through the activity intent
    override fun onResume() {
        super.onResume()
        activity?.intent?.let {
            when {
                // A new post or a blocked user triggers a full reload and a scroll to the top; the
                // deleted and updated lists are not read in that case.
                it.getBooleanExtra("TAG_TALK_POST_WRITTEN", false) || it.getBooleanExtra("BLOCK_USER", false) -> {
                    viewModel.setSortOrder(ZenreRexType.RECOMMEND)
                    binding.recyclerView.d0(0)
                }
                else -> {
                    it.getLongArrayExtra("TAG_TALK_POST_DELETED_LIST")?.let { viewModel.dispatchUnfollow(it) }
                    it.getParcelableArrayListExtra<ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post>("TAG_TALK_POST_UPDATED_LIST")
                        ?.let { viewModel.dispatcher.send(ZenreRexIntent.UpdatePostList(it.toList())) }
                }
            }
        }
        // Extras are cleared on every resume so the same changes are not applied twice.
        clearTagTalkExtras()
    }
}
