/*
 * Exposes the flows of a NewsUseCaseImpl to the news screen and feeds screen events back to it.
 * Events go through an unlimited channel, so senders never wait, and a single loop in the
 * view-model scope hands them to sendAction one at a time in the order sent.
 */
package com.vellenor.ui.news

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import app.news2.NewsEvent
import kotlinx.coroutines.channels.Channel
import app.news2.NewsEventViewModel
import app.news2.NewsUseCaseImpl
import app.news3.NonEmptyListPredicate
import viewmodel.BaseViewModel

class NewsViewModel(
    newsUseCaseImpl: NewsUseCaseImpl
) : BaseViewModel(newsUseCaseImpl) {

    private val newsEventViewModel: NewsEventViewModel = newsUseCaseImpl

    val newsListState = newsUseCaseImpl.eventFlow
    val bannerState = newsUseCaseImpl.navigationFlow
    val loadState = newsUseCaseImpl.filtersState
    val refreshState = newsUseCaseImpl.newsItemsState
    /**
     * Maps each filtersState value through NonEmptyListPredicate, and loadingState() returns this
     * LiveData.
     */
    val hasMore = loadState.asLiveData().map(NonEmptyListPredicate)

    override fun loadingState(): LiveData<Boolean> = hasMore

    /**
     * Screen events sent by the news screen's click coroutines; each is handed to the use case.
     */
    val eventChannel = Channel<NewsEvent>(Channel.UNLIMITED).also { channel ->
        launchInViewModelScope { for (event in channel) newsUseCaseImpl.sendAction(event) }
    }
}
