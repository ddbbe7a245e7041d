package com.vellenor.ui.tagtalktaglist

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.extensions.combineLatest
import app.feed.model.FeedItem
import app.feed.model.PostTagViewModel as PostListEventDispatcher
import app.feed.model.ZenreRexIntent
import app.pelvozo.PostReportViewModel as PostListViewInteractor
import app.share.ShareViewModel as ShareViewModelImpl
import io.reactivex.rxjava3.internal.functions.Functions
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
    Functions.toFunction(ZenreRexListCombiner(this)) as io.reactivex.rxjava3.functions.Function<in Array<Any>, Any>,
    eventDispatcher.filterStateRelay as LiveData<Any?>,
    eventDispatcher.zenreRexListRelay as LiveData<Any?>,
    eventDispatcher.emptyPostItemRelay as LiveData<Any?>,
    eventDispatcher.userMyRelay as LiveData<Any?>,
    eventDispatcher.floatingButtonRelay as LiveData<Any?>
  )

  val profileLiveData = eventDispatcher.userMyRelay

  val navigateToFollowManageEvents = eventDispatcher.navigationRelay6

  /**
   * This list never searches and never pages.
   */
  override val isSearching = false
  override val hasNextPage = false
  override val canLoadMore = false
  /**
   * Returns emptyState, which is built from listItems.
   */
  override fun loadingState(): LiveData<Boolean> = emptyState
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
   * The reset's NothingEmpty row (under the filter row) stands until the page's answer: the
   * placeholder stays until the posts (or the empty row) are there.
   */
  val emptyState = listItems.map { NonEmptyListPredicate(it as List<*>) && it.none { item -> item is FeedItem.PostListEmpty.NothingEmpty } }
}
