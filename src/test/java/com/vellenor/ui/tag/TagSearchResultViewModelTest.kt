package com.vellenor.ui.tag

import app.nav.ActivityEvent
import app.nav.Route
import app.search.ListItem
import app.search.SearchViewModel2
import com.vellenor.testing.AppTest
import com.vellenor.testing.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Job 11: the tag search result view model on the application component's repositories, against
 * the backend stand-in: the tapped tag comes first and the searched tag's page lists its titles.
 */
class TagSearchResultViewModelTest : AppTest() {

    @Test
    fun tappedTagComesFirstWithItsTitles() {
        val viewModel = TagSearchResultViewModel(SearchViewModel2(component.genreUseCase.get()))
        viewModel.dispatchScreen(Route.TagSearchResult("lighthouse", false))
        viewModel.dispatchLifecycle(ActivityEvent.OnCreate(null))
        viewModel.observeResults()

        assertEquals("lighthouse", viewModel.pageState.await()!!.tags.first().tag)
        // The first recommended tag's page is searched as the screen opens.
        val pages = viewModel.headerState.await { state -> state.items.any { page -> page.items.any { it is ListItem.TitleItem } } }!!.items
        val page = pages.first { page -> page.items.any { it is ListItem.TitleItem } }
        assertTrue("a searched page lists titles", page.items.filterIsInstance<ListItem.TitleItem>().isNotEmpty())
    }
}
