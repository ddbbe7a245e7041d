package com.vellenor.ui.tagtalklist

import app.feed.model.FeedItem
import app.feed.model.PostTagViewModel
import app.nav.ActivityEvent
import app.nav.Route
import app.pelvozo.PostReportViewModel
import app.share.ShareViewModel
import com.vellenor.testing.AppTest
import com.vellenor.testing.await
import org.junit.Assert.assertEquals
import org.junit.Test
import sharing.SystemShareProvider

/**
 * The talk tab's recent list (ZenreRexListRecentFragment) for a signed-in reader: its view model,
 * built on the application component's repositories as the DI builds it, lists the talks of the
 * backend stand-in that the reader's feed holds.
 */
class ZenreRexListRecentViewModelTest : AppTest() {

    @Test
    fun recentTabListsRecentTalks() {
        signIn()
        val c = component
        val viewModel = ZenreRexListRecentViewModel(
            PostTagViewModel(c.imageLoader.get(), c.searchUseCase.get(), c.chapterRepository.get(), c.localStorage.get(), c.analyticsTracker.get(), c.readerUseCase.get()),
            PostReportViewModel(c.searchUseCase.get()),
            ShareViewModel(c.syncRepository.get(), c.commentUseCase.get(), c.episodeUseCase.get(), c.searchUseCase.get(), SystemShareProvider(application), c.globalChannel.get())
        )
        // As the fragment does: its screen argument, then the list it observes once created.
        viewModel.dispatchScreen(Route.HomeTab.ZenreRex.ZenreRexDefault)
        viewModel.combinedState.observeForever { }
        viewModel.dispatchLifecycle(ActivityEvent.OnCreate(null))

        // The post list state that the list's items are combined from.
        val postList = (viewModel.dispatcher as PostTagViewModel).zenreRexListRelay
        val items = postList.await { state -> state.items.any { it is FeedItem.PostEntry } }!!.items
        val posts = items.filterIsInstance<FeedItem.PostEntry>().map { it.post }
        // The list fetches the reader's following feed (fetchTagTalksSince): the seed's reader
        // follows mina, whose talk about the harbor sketch is listed with its comment.
        assertEquals(listOf(7001L), posts.map { it.id })
        assertEquals("Sketching the harbor for episode 4.", posts.single().body)
        assertEquals(1, posts.single().commentsCount)
    }
}
