package com.vellenor.ui.search

import search.SearchViewModel2
import viewmodel.BaseViewModel

class SearchViewModel(searchUseCase: SearchViewModel2) : BaseViewModel(searchUseCase) {
    /**
     * Actions go to the wrapped SearchViewModel2 through its base type.
     */
    @JvmField
    val actions: search.BaseViewModel = searchUseCase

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
}
