package com.vellenor.ui.galmerio

import androidx.lifecycle.MediatorLiveData
import livedata.SingleLiveEvent as LiveEvent
import app.zenrerex.search.SearchListItem
import app.zenrerex.search.GalmeRioViewModel3
import app.zenrerex.search.SearchTarget
import app.zenrerex.search.SearchQuery
import app.galmerio.IntegratedSearchResultHandler
import app.galmerio.TagTypeSelectionHandler
import viewmodel.BaseViewModel
import java.util.HashMap

/**
 * 태그톡 통합 검색 ViewModel
 * 검색 범위(TagType)별 결과를 보관한다.
 *
 * @param dependencies : 검색 상태와 이벤트를 제공하는 의존성
 */
class ZenreRexIntegratedSearchViewModel(
    dependencies: GalmeRioViewModel3,
) : BaseViewModel(dependencies) {
    /**
     * params is the same dependencies object, seen through its ZenreRexIntegratedSearchDelegate
     * type.
     */
    val params: GalmeRioViewModel3 = dependencies
    val clearEvent: LiveEvent<Unit> = LiveEvent()
    /**
     * Same instance as clearEvent, so observers of either name get the same emissions.
     */
    val clearEvents = clearEvent
    val searchResults = MediatorLiveData<List<SearchListItem>>().apply {
        // The handler writes results into this MediatorLiveData each time searchInfoState changes.
        val observer = IntegratedSearchResultHandler(this@apply, this@ZenreRexIntegratedSearchViewModel)
        addSource(dependencies.searchInfoState, observer)
    }
    val searchResultList = searchResults
    val scopeLiveData = MediatorLiveData<SearchTarget>().apply {
        val observer = TagTypeSelectionHandler(this@apply)
        addSource(dependencies.emptyState, observer)
    }
    val selectedScope = scopeLiveData
    val navigateEvent = dependencies.clearKeywordEvent
    val toastEvent = dependencies.historyClickEvent
    var query = ""
    /**
     * Starts with an empty query and the ALL scope.
     */
    var scope = SearchTarget.ALL

    /**
     * Holds one list per TagType; storing a scope again replaces its list.
     */
    val resultCache = HashMap<SearchTarget, List<SearchListItem>>()

    /**
     * A post tag row's tap (its binding calls this): the tag goes to the search histories and its
     * post list opens (navigateEvent).
     */
    fun onSearchPostTagClicked(name: String) {
        params.dispatch(SearchQuery.SearchPostTagClicked(name))
    }
}
