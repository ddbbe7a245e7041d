package com.vellenor.ui.tagtalktaglist

import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BooleanCallback
import app.databinding.ZenreRexTagListBinding
import app.extensions.ZenreRexIntentUtils
import app.extensions.TextHighlighter
import app.extensions.UnscrollableLayoutManager
import app.extensions.observeInView
import app.extensions.resetAnimation
import app.feed.model.FeedItem
import app.feed.model.ZenreRexIntent
import app.nav.Route
import app.navigation.findNavController
import app.resources.PagingScrollListener
import app.share.ShareEvent
import app.taglist.DefaultCallbacks
import app.taglist.ZenreRexListAdapter
import com.vellenor.R
import com.vellenor.data.remote.model.response.ZenreRexResponse
import kotlin.reflect.KClass
import zenrerex.ScrollRefreshListener
import zenrerex.ZenreRexBaseFragment

class ZenreRexTagListFragment : ZenreRexBaseFragment<ZenreRexTagListBinding, ZenreRexTagListViewModel>(),
  BooleanCallback {

  /**
   * Inflated into the base layout as a placeholder until the list is ready.
   */
  override val layoutRes = R.layout.fragment_zenrerex_tag_list
  override val inflatedLayoutRes = R.layout.placeholder_zenrerex_list
  override val viewModelClass: KClass<ZenreRexTagListViewModel> = ZenreRexTagListViewModel::class
  private val adapter = ZenreRexListAdapter()

  companion object {
    private const val DEFAULT_INDEX = 0
  }

  override fun initializeObservers() {
    // The same instance is given to the paging listener and the RecyclerView, so the listener
    // reads the positions the list really uses.
    val layoutManager = LinearLayoutManager(context)

    val scrollListener = object : PagingScrollListener(layoutManager) {
      override fun onScrolled(dx: Int, dy: Int) {
        // The horizontal delta dx is passed on as the recent-sort value.
        DefaultCallbacks.setRecentSortAt(viewModel, dx)
      }
    }

    with(binding.rvZenrerex) {
      this.layoutManager = layoutManager
      adapter = this@ZenreRexTagListFragment.adapter
      // Item changes are drawn without animation.
      itemAnimator = null
      addOnScrollListener(scrollListener)
    }

    adapter.viewModel = viewModel

    // Pull-to-refresh shares the paging listener's state, and this fragment is the
    // BooleanCallback.
    binding.refreshLayout.refreshListener = ScrollRefreshListener(
      scrollListener,
      this
    )

    // Tag-talk screens use the default nav controller.
    observeInView(viewModel.navigateToZenreRexEvents) {
      navigateToScreen(
        action = R.id.action_homeFragment_self,
        screen = it.screen
      )
    }

    // Tag and user lists open in the nested navigation_zenrerex graph, not the default one.
    observeInView(viewModel.navigateToTagListEvents) {
      navigateToScreen(
        action = R.id.action_zenreRexTagListFragment_self,
        screen = it.screen,
        navController = requireActivity().findNavController(R.id.navigation_zenrerex)
      )
    }

    observeInView(viewModel.navigateToUserListEvents) {
      navigateToScreen(
        action = R.id.action_zenreRexTagListFragment_self,
        screen = it.screen,
        navController = requireActivity().findNavController(R.id.navigation_zenrerex)
      )
    }

    observeInView(viewModel.navigateToPostWriteEvents) {
      navigateToScreen(
        action = R.id.action_homeFragment_to_zenreRexPostWriteFragment,
        screen = it.screen
      )
    }

    observeInView(viewModel.navigateToZenreRexPostEvents) {
      navigateToScreen(
        action = R.id.action_homeFragment_to_navigationZenreRexPost,
        screen = it.screen
      )
    }

    observeInView(viewModel.navigateToFollowManageEvents) {
      navigateToScreen(
        action = R.id.action_homeFragment_to_navigationFollowManage,
        screen = it.screen
      )
    }

    observeInView(viewModel.navigateToSignInEvents) {
      // Remember where to go back to once sign-in is done
      activity?.intent?.putExtra("REDIRECT_SCREEN", it.redirectScreen)
      navigateToScreen(
        action = R.id.action_global_to_navigationSignIn,
        screen = it.screen
      )
    }

    observeInView(viewModel.listItems) {
      adapter.submitList(it)
      // The empty text changes only when the list holds NotFoundUser; otherwise profileLiveData
      // sets it.
      if (it.contains(FeedItem.NotFoundUser)) {
        val userNotFoundStr = getString(R.string.user_not_found_nickname)
        binding.emptyBinding.emptyText.text =
          TextHighlighter.withVerifiedBadge(userNotFoundStr, false)
      }
    }

    observeInView(viewModel.profileLiveData) {
      binding.emptyBinding.emptyText.text = TextHighlighter.withVerifiedBadge(
        it.item.user.profile.nickname,
        it.item.user.profile.official
      )
    }

    observeInView(viewModel.screenEvents) {
      showDialog(it.dialog)
    }

    observeInView(viewModel.refreshEvent) {
      binding.refreshLayout.stopRefreshing()
    }

    observeInView(viewModel.filterEvents) {
      // A filter change clears the paging listener's state.
      scrollListener.resetState()
    }

    observeInView(viewModel.scrollToTopEvents) {
      onResult(false)
    }

    observeInView(viewModel.shareEvents) {
      viewModel.navigator.dispatch(ShareEvent.ShareClicked(it.id))
    }

    observeInView(viewModel.deletedPostEvents) {
      // The deleted id is stored on the activity intent so onResume can apply it.
      ZenreRexIntentUtils.addDeletedPostId(this, it)
      viewModel.dispatchFollow(it)
    }

    observeInView(viewModel.blockUserEvents) {
      ZenreRexIntentUtils.blockUser(this)
      viewModel.refreshAfterBlock()
    }

    observeInView(viewModel.likeStates) {
      viewModel.dispatcher.dispatch(ZenreRexIntent.LikePost(it.id, it.liked))
    }

    observeInView(viewModel.updatePostEvents) {
      ZenreRexIntentUtils.addUpdatedPost(this, it.post.post)
    }

    observeInView(viewModel.idleEvents) {
      binding.ivLike.d()
    }

    // Resume a post-write screen that was pending before sign-in
    activity?.intent?.let { intent ->
      @Suppress("DEPRECATION")
      val redirectScreen = intent.getSerializableExtra("REDIRECT_SCREEN") as? Route.ZenreRexPostWrite
      // Only a pending ZenreRexPostWrite route is resumed. The extra is removed after dispatch so
      // it runs once per intent.
      redirectScreen?.let {
        viewModel.dispatcher.dispatch(ZenreRexIntent.RedirectZenreRexPostWrite(it))
        intent.removeExtra("REDIRECT_SCREEN")
      }
    }
  }

  override fun onResume() {
    super.onResume()

    // Apply changes made on other screens: reload fully, or patch deleted/updated posts
    activity?.intent?.let { intent ->
      if (intent.getBooleanExtra("TAG_TALK_POST_WRITTEN", false) ||
        intent.getBooleanExtra("BLOCK_USER", false)
      ) {
        DefaultCallbacks.setRecentSort(viewModel)
        // Return to the top of the reloaded list.
        onResult(false)
      } else {
        intent.getLongArrayExtra("TAG_TALK_POST_DELETED_LIST")
          ?.let { list -> viewModel.dispatchUnfollow(list) }
        intent.getParcelableArrayListExtra<ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post>("TAG_TALK_POST_UPDATED_LIST")
          ?.let { list -> viewModel.dispatcher.dispatch(ZenreRexIntent.UpdatePostList(list.toList())) }
      }
    }

    binding.ivLike.resetAnimation()
  }

  /**
   * Always smooth-scrolls to position DEFAULT_INDEX (0), whatever animate is.
   */
  override fun onResult(animate: Boolean) {
    binding.rvZenrerex.layoutManager?.apply {
      startSmoothScroll(
        UnscrollableLayoutManager(binding.rvZenrerex.context).apply {
          targetPosition = DEFAULT_INDEX
        }
      )
    }
  }
}
