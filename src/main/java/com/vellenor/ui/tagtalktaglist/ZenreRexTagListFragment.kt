package com.vellenor.ui.tagtalktaglist

import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BooleanCallback
import app.databinding.ZenreRexTagListBinding
import app.extensions.addDeletedPostId
import app.extensions.addUpdatedPost
import app.extensions.blockUser
import app.extensions.withVerifiedBadge
import app.extensions.UnscrollableLayoutManager
import app.extensions.observeInView
import app.extensions.resetAnimation
import app.feed.model.FeedItem
import app.feed.model.PostTagViewModel
import app.feed.model.ZenreRexIntent
import app.nav.Route
import androidx.navigation.findNavController
import app.nav.NavCommand
import app.pelvozo.PostReportViewModel
import app.resources.EndlessScrollListener
import app.share.ShareEvent
import app.taglist.ZenreRexListAdapter
import app.toolbar.ToolbarItem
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

    val scrollListener = object : EndlessScrollListener(layoutManager) {
      override fun onLoadMore(page: Int, totalItemsCount: Int) {
        // The page is passed on as the recent-sort position.
        viewModel.setSortOrderAt(page)
      }
    }

    with(binding.recyclerView) {
      this.layoutManager = layoutManager
      adapter = this@ZenreRexTagListFragment.adapter
      // Item changes are drawn without animation.
      itemAnimator = null
      addOnScrollListener(scrollListener)
    }

    adapter.setViewModel(viewModel)

    // Pull-to-refresh shares the paging listener's state, and this fragment is the
    // BooleanCallback.
    binding.refreshLayout.setOnRefreshListener(ScrollRefreshListener(
      scrollListener,
      this
    ))

    // Tag-talk screens use the default nav controller.
    observeInView(viewModel.navigateToZenreRex) {
      navigateToScreen(
        R.id.action_homeFragment_self,
        it.screen
      )
    }

    // Tag and user lists open in the nested navigation_zenrerex graph, not the default one.
    observeInView(viewModel.navigateToZenreRexTagList) {
      navigateToScreen(
        R.id.action_zenreRexTagListFragment_self,
        (it as NavCommand.NavigateToZenreRexTagList).screen,
        navController = requireActivity().findNavController(R.id.navigation_zenrerex)
      )
    }

    observeInView(viewModel.navigateToZenreRexUserList) {
      navigateToScreen(
        R.id.action_zenreRexTagListFragment_self,
        (it as NavCommand.NavigateToZenreRexUserList).screen,
        navController = requireActivity().findNavController(R.id.navigation_zenrerex)
      )
    }

    observeInView(viewModel.navigateToZenreRexPostWrite) {
      navigateToScreen(
        R.id.action_homeFragment_to_zenreRexPostWriteFragment,
        (it as NavCommand.NavigateToZenreRexPostWrite).screen
      )
    }

    observeInView(viewModel.cancelRelay) {
      navigateToScreen(
        R.id.action_homeFragment_to_navigationZenreRexPost,
        it.screen
      )
    }

    observeInView(viewModel.navigateToFollowManageEvents) {
      navigateToScreen(
        R.id.action_homeFragment_to_navigationFollowManage,
        it.screen
      )
    }

    observeInView(viewModel.signInNavigation) { command ->
      val it = command as NavCommand.NavigateToSignIn
      // Remember where to go back to once sign-in is done
      activity?.intent?.putExtra("REDIRECT_SCREEN", it.redirectScreen)
      navigateToScreen(
        R.id.action_global_to_navigationSignIn,
        it.screen
      )
    }

    observeInView(viewModel.listItems) {
      it as List<FeedItem>
      adapter.submitList(it)
      // The empty text changes only when the list holds NotFoundUser; otherwise profileLiveData
      // sets it.
      if (it.contains(FeedItem.NotFoundUser)) {
        val userNotFoundStr = getString(R.string.user_not_found_nickname)
        binding.emptyBinding.titleText.text =
          userNotFoundStr.withVerifiedBadge(false)
        // Also the toolbar item's title, as a found user's name (below): its bind may come after.
        viewModel.uiState.postValue(object : ToolbarItem(title = userNotFoundStr.withVerifiedBadge(false)) {})
      }
    }

    observeInView(viewModel.profileLiveData) {
      // Only a found user's profile carries a nickname; NotFoundUser is handled with listItems.
      val item = it.item as? FeedItem.UserProfile ?: return@observeInView
      // The name is the toolbar item's title: the toolbar's bind of the item (a user list's has
      // none) blanked it when set on the title view. Posted, so it replaces the item the view's
      // creation posts (Back from a post) too.
      viewModel.uiState.postValue(object : ToolbarItem(title = item.userMy.profile.nickname.withVerifiedBadge(
        item.userMy.profile.official
      )) {})
    }

    observeInView(viewModel.screenEvents) {
      handleScreenEvent(it.dialog)
    }

    observeInView(viewModel.refreshEvent) {
      binding.refreshLayout.finishRefresh()
    }

    observeInView(viewModel.reloadEvent) {
      // A filter change clears the paging listener's state.
      scrollListener.resetState()
    }

    observeInView(viewModel.saveRelay) {
      onResult(false)
    }

    observeInView(viewModel.openRelay) {
      viewModel.navigator.dispatch(ShareEvent.ShareClicked(it.id))
    }

    observeInView(viewModel.refreshState) {
      val id = (it as Number).toLong()
      // The deleted id is stored on the activity intent so onResume can apply it.
      addDeletedPostId(id)
      viewModel.dispatchFollow(id)
    }

    observeInView(viewModel.linkRelay) {
      blockUser()
      viewModel.setSortOrder()
    }

    observeInView((viewModel.commentStore as PostReportViewModel).likeRelay) {
      viewModel.dispatcher.dispatch(ZenreRexIntent.LikePost(it.id, it.liked))
    }

    observeInView((viewModel.dispatcher as PostTagViewModel).deletePostRelay) {
      addUpdatedPost(it.post.post)
    }

    observeInView(viewModel.signalAlias) {
      binding.loadingView.playAnimation()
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
        viewModel.setSortOrder()
        // Return to the top of the reloaded list.
        onResult(false)
      } else {
        intent.getLongArrayExtra("TAG_TALK_POST_DELETED_LIST")
          ?.let { list -> viewModel.dispatchUnfollow(list) }
        intent.getParcelableArrayListExtra<ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post>("TAG_TALK_POST_UPDATED_LIST")
          ?.let { list -> viewModel.dispatcher.dispatch(ZenreRexIntent.UpdatePostList(list.toList())) }
      }
    }

    binding.loadingView.resetAnimation()
  }

  /**
   * Always smooth-scrolls to position DEFAULT_INDEX (0), whatever animate is.
   */
  override fun onResult(animate: Boolean) {
    binding.recyclerView.layoutManager?.apply {
      startSmoothScroll(
        UnscrollableLayoutManager(binding.recyclerView.context).apply {
          targetPosition = DEFAULT_INDEX
        }
      )
    }
  }
}
