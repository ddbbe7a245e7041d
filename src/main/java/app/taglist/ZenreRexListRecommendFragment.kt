/*
 * Shows the recommended tag talk list and routes view model events to navigation, sharing, likes
 * and list updates. initializeObservers wires the RecyclerView to the adapter and an endless
 * scroll listener, then subscribes to the view model's streams. That listener is reset on
 * pull-to-refresh and on reloadEvent, so page counting restarts whenever the list is reloaded from
 * the top. onResume reads post changes that other screens left on the activity intent, applies
 * them, then calls clearZenreRexExtras.
 */
package app.taglist

import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import android.os.Bundle
import app.base.BooleanCallback
import app.databinding.RecentZenreRexBinding as TagTalkListBinding
import app.extensions.addUpdatedPost
import app.extensions.clearZenreRexExtras
import app.extensions.observeInView
import app.extensions.resetAnimation
import app.feed.model.PostTagViewModel
import app.nav.NavCommand
import app.pelvozo.PostReportViewModel
import app.feed.model.ZenreRexIntent
import app.nav.Route
import app.share.ShareEvent
import app.zenrerex.ZenreRexType
import solberex.ZenreRexNavigator
import app.resources.EndlessScrollListener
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
    /**
     * The adapter is created with the fragment, and it only gets its view model in
     * initializeObservers.
     */
    private val adapter = ZenreRexListAdapter()

    // Retrying always reloads the recommended list
    override fun onRetry() {
        // A retry always requests the recommended list again.
        viewModel.setSortOrder(ZenreRexType.RECOMMEND)
    }

    override fun initializeObservers() {
        val layoutManager = LinearLayoutManager(context)
        // Each page number from the listener is passed to setSortOrderAt to load the next
        // recommended page.
        val listener = object : EndlessScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                viewModel.setSortOrderAt(page, ZenreRexType.RECOMMEND)
            }
        }
        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            adapter = this@ZenreRexListRecommendFragment.adapter
            // With no item animator, rows change without animation when submitList applies a new
            // list.
            itemAnimator = null
            addOnScrollListener(listener)
        }
        adapter.setViewModel(viewModel)
        // Pull-to-refresh restarts paging and reloads the list
        binding.refreshLayout.setOnRefreshListener {
            listener.reset()
            viewModel.setSortOrder(ZenreRexType.RECOMMEND)
        }

        // A signal switches the host to the RECENT tab; nothing happens if tabListener is null.
        observeInView(viewModel.signal) {
            tabListener?.showZenreRexType(ZenreRexType.RECENT)
        }
        observeInView(viewModel.navigateToZenreRex) {
            // The self, tag list and user list routes go through the tag talk graph controller,
            // while post write, cancel and sign-in use the default one.
            navigateToScreen(R.id.action_zenreRexFragment_self, it.screen, zenreRexNavController)
        }
        observeInView(viewModel.navigateToZenreRexTagList) {
            navigateToScreen(R.id.action_zenreRexFragment_to_zenreRexTagListFragment, (it as NavCommand.NavigateToZenreRexTagList).screen, zenreRexNavController)
        }
        observeInView(viewModel.navigateToZenreRexUserList) {
            // The user list uses the same action as the tag list and differs only in the screen
            // argument.
            navigateToScreen(R.id.action_zenreRexFragment_to_zenreRexTagListFragment, (it as NavCommand.NavigateToZenreRexUserList).screen, zenreRexNavController)
        }
        observeInView(viewModel.navigateToZenreRexPostWrite) {
            navigateToScreen(R.id.action_homeFragment_to_zenreRexPostWriteFragment, (it as NavCommand.NavigateToZenreRexPostWrite).screen)
        }
        observeInView(viewModel.cancelRelay) {
            navigateToScreen(R.id.action_homeFragment_to_navigationZenreRexPost, it.screen)
        }
        observeInView(viewModel.signInNavigation) { command ->
            val screen = command as NavCommand.NavigateToSignIn
            // The redirect target is stored on the activity intent so that the REDIRECT_SCREEN
            // check at the end of this method can read it back later.
            activity?.intent?.putExtra("REDIRECT_SCREEN", screen.redirectScreen)
            navigateToScreen(R.id.action_global_to_navigationSignIn, screen.screen)
        }

        // Update content states from viewModel
        observeInView(viewModel.recommendState) {
            // Item decorations are invalidated only after the diff is committed, so they are
            // computed for the new positions.
            adapter.submitList(it) { binding.recyclerView.invalidateItemDecorations() }
        }
        observeInView(viewModel.screenEvents) { handleScreenEvent(it.dialog) }
        observeInView(viewModel.refreshEvent) { binding.refreshLayout.finishRefresh() }
        observeInView(viewModel.reloadEvent) { listener.reset() }
        // A save event scrolls the list back to the top through onResult.
        observeInView(viewModel.saveRelay) { onResult(false) }

        // Share selected tag talk post
        observeInView(viewModel.openRelay) {
            viewModel.navigator.dispatch(ShareEvent.ShareClicked(it.id))
        }
        // The emitted value is cast to Number and widened to Long; any other type throws.
        observeInView(viewModel.refreshState) { viewModel.dispatchFollow((it as Number).toLong()) }
        observeInView(viewModel.dismissRelay) {
            viewModel.setSortOrder(ZenreRexType.RECOMMEND)
        }
        // Update like status of post
        observeInView((viewModel.commentStore as PostReportViewModel).likeRelay) {
            viewModel.dispatcher.dispatch(ZenreRexIntent.LikePost(it.id, it.liked))
        }

        observeInView((viewModel.dispatcher as PostTagViewModel).deletePostRelay) {
            val post: ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post = it.post.post
            addUpdatedPost(post)
        }

        observeInView(viewModel.linkRelay) { binding.loadingAnimation.playAnimation() }
        // Only a ZenreRexPostWrite redirect is acted on and removed, so it is dispatched once; any
        // other route stays in the extra.
        activity?.intent?.getSerializableExtra("REDIRECT_SCREEN")?.let {
            if (it !is Route.ZenreRexPostWrite) return@let
            viewModel.dispatcher.dispatch(ZenreRexIntent.RedirectZenreRexPostWrite(it))
            requireActivity().intent?.removeExtra("REDIRECT_SCREEN")
        }
    }

    // Scrolls the list back to the top
    override fun onResult(animated: Boolean) {
        // The animated flag is ignored; the jump to the top is always immediate.
        binding.recyclerView.scrollToPosition(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The route is set in onCreate, before the view is created and observers are attached.
        setScreenArgument(Route.HomeTab.ZenreRex.ZenreRexHot)
    }

    // Navigation controller of the tag talk graph hosted by the activity
    private val zenreRexNavController: NavController
        get() = requireActivity().findNavController(R.id.navigation_zenrerex)

    /**
     * Assigned by the host; while it is null, view model signals are dropped.
     */
    var tabListener: ZenreRexNavigator? = null

    // Stop animation when fragment paused
    override fun onPause() {
        super.onPause()
        binding.loadingAnimation.resetAnimation()
    }

    // Applies post changes passed back through the activity intent
    override fun onResume() {
        super.onResume()
        activity?.intent?.let {
            when {
                // A written post or a blocked user triggers a full reload and a jump to the top.
                // In that case the deleted and updated lists are not applied here.
                it.getBooleanExtra("TAG_TALK_POST_WRITTEN", false) || it.getBooleanExtra("BLOCK_USER", false) -> {
                    viewModel.setSortOrder(ZenreRexType.RECOMMEND)
                    binding.recyclerView.scrollToPosition(0)
                }
                else -> {
                    // The deleted post IDs are passed to dispatchUnfollow, and the updated posts
                    // are sent as an UpdatePostList intent.
                    it.getLongArrayExtra("TAG_TALK_POST_DELETED_LIST")?.let { viewModel.dispatchUnfollow(it) }
                    it.getParcelableArrayListExtra<ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post>("TAG_TALK_POST_UPDATED_LIST")
                        ?.let { viewModel.dispatcher.dispatch(ZenreRexIntent.UpdatePostList(it.toList())) }
                }
            }
        }
        // clearZenreRexExtras runs after whichever branch above was taken.
        clearZenreRexExtras(this)
    }
}
