package com.vellenor.ui.galmerio

import androidx.lifecycle.MediatorLiveData
import event.LiveEvent
import app.zenrerex.search.SearchListItem
import zenrerex.ZenreRexIntegratedSearchDelegate
import zenrerex.ZenreRexIntegratedSearchViewModelDependencies
import zenrerex.TagType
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
    dependencies: ZenreRexIntegratedSearchViewModelDependencies,
) : BaseViewModel(dependencies) {
    /**
     * params is the same dependencies object, seen through its ZenreRexIntegratedSearchDelegate
     * type.
     */
    private val params: ZenreRexIntegratedSearchDelegate = dependencies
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
    val scopeLiveData = MediatorLiveData<TagType>().apply {
        val observer = TagTypeSelectionHandler(this@apply)
        addSource(dependencies.emptyState, observer)
    }
    val selectedScope = scopeLiveData
    val navigateEvent = dependencies.clearKeywordEvent
    val toastEvent = dependencies.historyClickEvent
    private var query = ""
    /**
     * Starts with an empty query and the ALL scope.
     */
    private var scope = TagType.ALL

    /**
     * Holds one list per TagType; storing a scope again replaces its list.
     */
    val resultCache = HashMap<TagType, List<SearchListItem>>()
}
