/*
 * Exposes the search repository's tags, items and navigation streams under the names that
 * TagSearchResultFragment observes.
 */
package com.vellenor.ui.tag

import app.tag.data.TagSearchEventSource
import app.search.SearchViewModel2
import viewmodel.BaseViewModel

class TagSearchResultViewModel(val repository: SearchViewModel2) : BaseViewModel(repository) {
    private val eventSource: TagSearchEventSource = repository
    val pageState = repository.tagsState
    val headerState = repository.itemsState
    val titleNavigationEvents = repository.navCommand
}
