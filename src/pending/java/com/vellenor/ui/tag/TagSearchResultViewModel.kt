package com.vellenor.ui.tag

import app.tag.data.TagSearchEventSource
import app.tag.data.TagSearchRepository
import viewmodel.BaseViewModel

class TagSearchResultViewModel(repository: TagSearchRepository) : BaseViewModel(repository) {
    private val eventSource: TagSearchEventSource = repository
    /**
     * Each stream is the repository's own, exposed without change.
     */
    val pageState = repository.tagsState
    val headerState = repository.itemsState
    val navigationEvents = repository.screenEvents
}
