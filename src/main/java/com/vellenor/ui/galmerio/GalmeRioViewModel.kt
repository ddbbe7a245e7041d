/*
 * Gives the search fragment its streams by exposing the dependency's signals and LiveData under
 * screen-specific names; it keeps no state of its own, so all values come from the dependencies
 * object.
 */
package com.vellenor.ui.galmerio

import app.zenrerex.search.GalmeRioViewModel2
import viewmodel.BaseViewModel

/**
 * 검색기(GalmeRioFragment) 뷰모델
 */
class GalmeRioViewModel(
    dependencies: GalmeRioViewModel2,
) : BaseViewModel(dependencies) {
    /**
     * The same dependencies object, seen as GalmeRioDelegate.
     */
    val params: GalmeRioViewModel2 = dependencies
    val clearQueryEvent = dependencies.clearSignal
    val focusEvent = dependencies.searchTypeSignal
    val resultsLiveData = dependencies.searchKeyword
    val viewStates = dependencies.searchResult
    val tagClickEvent = dependencies.resetSignal
    val setQueryEvent = dependencies.recentTagSignal
    val navigateEvent = dependencies.searchTagSignal
}
