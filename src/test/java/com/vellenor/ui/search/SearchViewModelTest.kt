package com.vellenor.ui.search

import app.nav.ActivityEvent
import app.nav.Route
import com.vellenor.testing.AppTest
import com.vellenor.testing.await
import org.junit.Assert.assertEquals
import org.junit.Test
import search.SearchAction
import search.SearchListItem
import search.SearchViewModel2

/**
 * Job 10: the search screen's view model on the application component's repositories, against
 * the backend stand-in: a keyword typed and submitted as the search field does lists the titles
 * the backend found for it.
 */
class SearchViewModelTest : AppTest() {

    @Test
    fun submittedKeywordListsFoundTitles() {
        val viewModel = SearchViewModel(SearchViewModel2(component.genreUseCase.get(), component.syncRepository.get()))
        viewModel.dispatchScreen(Route.HomeTab.Search())
        viewModel.dispatchLifecycle(ActivityEvent.OnCreate(null))
        viewModel.observeResults()
        // The screen opens on the recommended tags.
        viewModel.searchItemsState.await { state -> state.items.any { it is SearchListItem.Tags } }

        // What the field's focus listener, text watcher and keyboard search action send.
        viewModel.actions.dispatch(SearchAction.SearchFocusChange(true))
        viewModel.actions.dispatch(SearchAction.SearchKeywordAction("harbor"))
        viewModel.actions.dispatch(SearchAction.Search.Typed(false))

        val items = viewModel.searchItemsState.await { state -> state.items.any { it is SearchListItem.Result.Title } }!!.items
        assertEquals(listOf("Night Harbor"), items.filterIsInstance<SearchListItem.Result.Title>().map { it.response.name })
        assertEquals(true, viewModel.resultsState.value?.hasKeyword)
    }
}
