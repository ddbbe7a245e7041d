/*
 * Exposes a title-list use case to the UI. It merges four of the use case's states into one
 * combined item state and republishes several other flows under new names. A non-null load signal
 * serves as the loading state, and retries go back to the use case through a shared counter.
 */
package com.vellenor.ui.titlelisttitle

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import app.titlelist.flow.TitleListBase
import app.titlelist.flow.TitleListTitleUseCaseImpl
import titlelist.combineTitleItems
import viewmodel.BaseViewModel

class TitleListTitleViewModel(titleUseCase: TitleListTitleUseCaseImpl) : BaseViewModel(titleUseCase) {

    val container: TitleListBase = titleUseCase

    /**
     * combine emits once each of the four flows has emitted at least once, then again whenever any
     * of them changes. Each time it hands the latest values, together with this view model, to
     * combineTitleItems.
     */
    val combinedState =
        combine(
            titleUseCase.sortFilterState,
            titleUseCase.sortState,
            titleUseCase.isLoadingState,
            titleUseCase.pageState4
        ) { itemSize, moreState, adult, hot ->
            combineTitleItems(this, itemSize, moreState, adult, hot)
        }

    val title = titleUseCase.actionFlow
    val episodes = titleUseCase.orderState
    val chapters = titleUseCase.genreState
    val comments = titleUseCase.eventFlow

    /** The page's list is there once fetched: MainActivity lays the network error and retries while it is not. */
    private val loaded = titleUseCase.loaded.filterNotNull().asLiveData()
    override fun loadingState(): LiveData<Boolean> = loaded

    private val retries = titleUseCase.retries
    /**
     * Each call raises the use case's retry counter by one, so every tap yields a new value, even
     * when taps repeat.
     */
    override fun onRetry() {
        retries.value++
    }

}
