package com.vellenor.ui.news

import androidx.lifecycle.LiveData
import androidx.lifecycle.v0_2
import core.asLiveData
import app.news2.NewsEventViewModel
import app.news2.NewsUseCaseImpl
import app.news3.NonEmptyListPredicate
import viewmodel.BaseViewModel

class NewsViewModel(
    newsUseCaseImpl: NewsUseCaseImpl
) : BaseViewModel(newsUseCaseImpl) {

    /**
     * Same object as newsUseCaseImpl, held through its NewsEventViewModel type.
     */
    private val newsEventViewModel: NewsEventViewModel = newsUseCaseImpl

    val newsListState = newsUseCaseImpl.eventFlow
    val bannerState = newsUseCaseImpl.navigationFlow
    val loadState = newsUseCaseImpl.filtersState
    val refreshState = newsUseCaseImpl.newsItemsState
    /**
     * Derived from filtersState through NonEmptyListPredicate. It is returned as loadingState, so
     * it drives the progress display.
     */
    val hasMore = v0_2.a(loadState.asLiveData(), NonEmptyListPredicate)

    override fun loadingState(): LiveData<Boolean> = hasMore
}
