/*
 * Wraps the search use case and re-exposes its states and events under the names the search
 * fragment and list adapter read. It turns their clicks into SearchAction values dispatched
 * through actions. It also merges the creator result state with the recommended titles into
 * pagingFlow. That flow is collected eagerly in viewModelScope from construction, so it stays
 * current even before any screen reads it.
 */
package com.vellenor.ui.search

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.nav.Route
import app.search.query.SearchQuery
import com.vellenor.data.local.entity.RecommendedTitle
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import search.SearchAction
import search.SearchListItem
import search.SearchState
import search.SearchViewModel2
import viewmodel.BaseViewModel

class SearchViewModel(searchUseCase: SearchViewModel2) : BaseViewModel(searchUseCase) {
    /**
     * Actions go to the wrapped SearchViewModel2 through its base type.
     */
    @JvmField
    val actions: search.BaseViewModel = searchUseCase

    /**
     * This is the same source as queryEvent below, exposed under a second name for the binding.
     */
    @JvmField
    val setTextEvents = searchUseCase.queryEvent

    @JvmField
    val resultsState = searchUseCase.keywordState

    @JvmField
    val historyState = searchUseCase.initSearchState

    val searchItemsState = searchUseCase.searchItemsState

    val pelveViaResultState = searchUseCase.pelveViaResultState

    val recommendedTitlesState = searchUseCase.recommendedTitlesState

    val clearSearchEvent = searchUseCase.clearSearchEvent

    val closeEvent = searchUseCase.closeEvent

    val queryEvent = searchUseCase.queryEvent

    val searchSubmittedEvent = searchUseCase.searchSubmittedEvent

    val navigateToTitle = searchUseCase.navigateToTitle

    val navigateToTagSearchResult = searchUseCase.navigateToTagSearchResult

    val navigateToInterview = searchUseCase.navigateToInterview

    val navigateBack = searchUseCase.navigateBack

    /**
     * The creator result screen's state: its title rows and the recommended titles, null until
     * both have come.
     */
    val pagingFlow: StateFlow<Pair<SearchState, SearchState>?> =
        combine(pelveViaResultState.asFlow(), recommendedTitlesState.asFlow()) { results, titles ->
            Pair<SearchState, SearchState>(
                SearchState.PelveViaResultsState(results.items.filterIsInstance<SearchListItem.Result.Title>()),
                titles
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * The creator the creator result screen searches for; null on other screens.
     */
    fun currentQuery(): SearchQuery? = (currentScreen() as? Route.PelveViaResult)?.let { SearchQuery.Creator(it.name) }

    /**
     * Only the title's id is sent, and the use case resolves the rest.
     */
    fun onTitleClick(title: RecommendedTitle.Title) {
        actions.dispatch(SearchAction.RecommendedTitleClick(title.id))
    }

    fun onSearchResultClick(item: SearchListItem.Result.Title) {
        actions.dispatch(SearchAction.ItemClick.Title(item.response))
    }
}
