package com.vellenor.ui.tagtalktaglist

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import app.extensions.combineLatest
import app.feed.model.PostListEventDispatcher
import app.feed.model.ZenreRexIntent
import app.post.PostListViewInteractor
import app.share.ShareViewModelImpl
import app.taglist.ZenreRexViewCallbacks
import com.vellenor.ui.tagtalklist.ZenreRexListRecentViewModel
import zenrerex.NonEmptyListPredicate
import zenrerex.ZenreRexListCombiner

class ZenreRexTagListViewModel(
  private val eventDispatcher: PostListEventDispatcher,
  interactor: PostListViewInteractor,
  shareDelegate: ShareViewModelImpl
) : ZenreRexListRecentViewModel(eventDispatcher, interactor, shareDelegate),
  ZenreRexViewCallbacks {

  /**
   * Recomputed by ZenreRexListCombiner whenever any of the five states emits.
   */
  val listItems = combineLatest(
    ZenreRexListCombiner(this),
    eventDispatcher.filterState,
    eventDispatcher.zenreRexListState,
    eventDispatcher.deletePostState,
    eventDispatcher.listState,
    eventDispatcher.hideWriteButtonState
  )

  val profileLiveData = eventDispatcher.profileLiveData

  val navigateToFollowManageEvents = eventDispatcher.navigationEvents

  /**
   * This list never searches and never pages.
   */
  override fun isSearching() = false
  override fun hasNextPage() = false
  override fun canLoadMore() = false
  /**
   * Returns emptyState, which is built from listItems.
   */
  override fun loadingState(): LiveData<Boolean> = emptyState
  override fun onRetry() {}
  /**
   * Tag callbacks are mapped to follower, following and follow intents for the given username.
   */
  override fun onTagSelected(username: String) {
    eventDispatcher.dispatch(ZenreRexIntent.FollowerCountClicked(username))
  }

  override fun onTagRemoved(username: String) {
    eventDispatcher.dispatch(ZenreRexIntent.FollowingCountClicked(username))
  }

  override fun onTagChanged(username: String, follow: Boolean) {
    eventDispatcher.dispatch(ZenreRexIntent.FollowClicked(username, follow))
  }

  /**
   * Clearing all tags scrolls the list to the top.
   */
  override fun onClearAll() {
    eventDispatcher.dispatch(ZenreRexIntent.OnScrollTop)
  }

  /**
   * Must stay below listItems: properties initialize in order, so listItems would still be null
   * here.
   */
  val emptyState = Transformations.map(listItems, NonEmptyListPredicate)
}
