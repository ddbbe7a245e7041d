package com.vellenor.ui.interview

import androidx.fragment.app.u_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import event.SingleEvent
import extensions.combineLatest
import extensions.mergeSignals
import extensions.mergeTriggers
import interview.InterviewListItem
import interview.InterviewProcessor
import interview.InterviewState
import interview.InterviewViewModel2
import app.interview.ui.InterviewItemsCombiner
import app.interview.ui.InterviewSectionPredicate
import app.nav.NavCommand
import app.nav.ResultListener
import app.reader.ReaderBaseViewModel
import app.reader.ReaderViewModel
import share.ShareActions
import app.share.ShareViewModel
import viewmodel.BaseViewModel

class InterviewViewModel(
    repository: ShareViewModel,
    dataStore: InterviewViewModel2,
    settings: ReaderViewModel
) : BaseViewModel(repository, dataStore, settings), ResultListener {

    /**
     * The constructor arguments are kept under narrower interface types; each field holds the same
     * instance that was passed in.
     */
    private val repository: ShareActions = repository
    private val dataStore: InterviewProcessor = dataStore
    private val settings: ReaderBaseViewModel = settings

    val loadingState: MediatorLiveData<InterviewState.InterviewLoaded>
    val sectionItems: MutableLiveData<InterviewState.InterviewDetail>
    val headerState: MutableLiveData<InterviewState.LikeInterviewLoaded>
    val dialogEvents6: SingleEvent<InterviewState.Idle>
    val navigationEvents5: SingleEvent<NavCommand.NavigateToTitle>
    val signInEvents: SingleEvent<NavCommand.NavigateToSignIn>
    val letterEvents: SingleEvent<NavCommand.NavigateToRalviVel>

    override val isLoadingState: LiveData<Boolean>

    init {
        // Placeholder rows shown until the combined interview data arrives
        val placeholder = MutableLiveData<InterviewState.InterviewLoaded>()
        // The range 0..10 is inclusive, so the list starts with 11 placeholder rows.
        placeholder.value = InterviewState.InterviewLoaded((0..10).map { InterviewListItem.PlaceHolder() })
        val interviewLiveData = dataStore.interviewLiveData
        val contentsLiveData = dataStore.relatedContentsLiveData
        // The combiner receives both the interview data and its related contents, so the list can
        // change when either source emits.
        loadingState = placeholder.mergeSignals(combineLatest(ku.a_2.a_3(InterviewItemsCombiner(this)), interviewLiveData, contentsLiveData))
        sectionItems = interviewLiveData
        headerState = dataStore.likeInterviewLiveData
        dialogEvents6 = dataStore.emptyStateEvents
        navigationEvents5 = dataStore.relatedContentNavigation
        // Sign-in navigation fires for refresh events from the data store and for route events
        // from the settings model alike.
        signInEvents = dataStore.refreshEvents.mergeTriggers(settings.routeEvents)
        letterEvents = settings.screenStates
        // Derived from loadingState, so it is recomputed on every emission, the placeholder list
        // included.
        isLoadingState = Transformations.map(loadingState, InterviewSectionPredicate)
    }

    /**
     * The cast always holds, because this field is only ever set from the ShareViewModel
     * constructor argument.
     */
    override fun onResult(result: u_2) {
        (repository as ShareViewModel).onResult(result)
    }
}
