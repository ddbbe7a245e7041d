/*
 * Exposes the streams of WebUseCase under the names WebFragment observes, plus a loading flag
 * derived from backNavState. actionDispatcher is the same use case typed as BaseWebUseCase,
 * through which the fragment and openUrl send WebEvents. navigateToLetterEvent comes from
 * readerViewModel instead. Both constructor arguments are also handed to BaseViewModel.
 */
package com.vellenor.ui.web

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.reader.ReaderBaseViewModel
import app.reader.ReaderViewModel
import com.vellenor.domain.usecase.web.BaseWebUseCase
import com.vellenor.domain.usecase.web.WebEvent
import com.vellenor.domain.usecase.web.WebUseCase
import viewmodel.BaseViewModel

class WebViewModel(
    webUseCase: WebUseCase,
    readerViewModel: ReaderViewModel
) : BaseViewModel(webUseCase, readerViewModel) {

    val actionDispatcher: BaseWebUseCase = webUseCase
    val repository: ReaderBaseViewModel = readerViewModel

    /**
     * LiveData.map gives each backNavState emission's init flag and computes only while the result
     * has an active observer.
     */
    val loadingState: LiveData<Boolean> =
        webUseCase.backNavState.map { it.init }

    /**
     * Returns the same LiveData instance every time, so observers never get separate copies.
     */
    override fun loadingState() = loadingState

    val loadUrlEvent = webUseCase.pageState2
    val showLoadingEvent = webUseCase.redirectState
    val reloadEvent = webUseCase.connectivityEvents
    val refreshEvent = webUseCase.refreshEvents
    val showDialogEvent = webUseCase.contentEvents
    val navigateBackEvent = webUseCase.idleEvents
    val showNavigationEvent = webUseCase.backEvents
    val navigateToUriEvent = webUseCase.browserEvents
    val shareUrlEvent = webUseCase.shareEvents
    val navigateToTitleEvent = webUseCase.titleEvents
    val navigateToEpisodeEvent = webUseCase.episodeEvents
    val navigateToInterviewEvent = webUseCase.interviewEvents
    val navigateToSignInEvent = webUseCase.bannerEvents
    val navigateToLetterEvent = readerViewModel.screenStates

    fun openUrl(url: String) {
        // Only dispatches an OpenBrowser event; this method starts no intent.
        actionDispatcher.dispatch(WebEvent.OpenBrowser(url))
    }
}
