/*
 * Gives the interview screen its state and one-off events by re-exposing LiveData from the
 * interview and reader use cases passed to the constructor. The list state starts as placeholder
 * rows. It then follows the combination of the interview data and the related-contents data. A
 * loading flag is derived from that list state. The toolbar result handler passes the activity to
 * the share view model and then dispatches a share click.
 */
package com.vellenor.ui.interview

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.livedata.AppMediatorLiveData as SingleEvent
import app.extensions.combineLatest
import app.extensions.mergeSignals
import app.extensions.mergeTriggers
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.functions.Functions
import interview.InterviewListItem
import interview.InterviewBaseViewModel as InterviewProcessor
import interview.InterviewState
import interview.InterviewViewModel2
import app.interview.ui.InterviewItemsCombiner
import app.interview.ui.InterviewSectionPredicate
import app.nav.NavCommand
import app.nav.ResultListener
import app.reader.ReaderBaseViewModel
import app.reader.ReaderViewModel
import app.share.ShareViewModelBase as ShareActions
import app.share.ShareViewModel
import app.share.ShareEvent
import viewmodel.BaseViewModel

class InterviewViewModel(
    repository: ShareViewModel,
    dataStore: InterviewViewModel2,
    settings: ReaderViewModel
) : BaseViewModel(repository, dataStore, settings), ResultListener {

    /**
     * The constructor arguments are kept here typed as their base types. onResult casts the share
     * one back.
     */
    private val repository: ShareActions = repository
    private val dataStore: InterviewProcessor = dataStore
    private val settings: ReaderBaseViewModel = settings

    /**
     * The action relays of the interview and reader use cases, which the screen's bindings send
     * their clicks to.
     */
    val interviewEvents = dataStore.actionRelay
    val readerEvents = settings.actionRelay

    val loadingState: MediatorLiveData<InterviewState.InterviewItems>
    val sectionItems: MutableLiveData<InterviewState.Interview>
    val headerState: MutableLiveData<InterviewState.LikeInterview>
    val dialogEvents6: SingleEvent<InterviewState.Idle>
    val navigationEvents5: SingleEvent<NavCommand.NavigateToTitle>
    val signInEvents: SingleEvent<NavCommand.NavigateToSignIn>
    val letterEvents: SingleEvent<NavCommand.NavigateToRalviVel>

    val isLoadingState: LiveData<Boolean>

    override fun loadingState(): LiveData<Boolean> = isLoadingState

    init {
        // Placeholder rows shown until the combined interview data arrives
        val placeholder = MutableLiveData<InterviewState.InterviewItems>()
        // The range 0..10 is inclusive, so eleven placeholder rows are created.
        placeholder.value = InterviewState.InterviewItems((0..10).map { InterviewListItem.PlaceHolder() })
        val interviewLiveData = dataStore.interviewLiveData
        val contentsLiveData = dataStore.relatedContentsLiveData
        // Merges the placeholder source with the latest combination of interview and related
        // contents, which InterviewItemsCombiner builds from both values. The casts widen each
        // source to the generic types the helpers take.
        loadingState = mergeSignals(placeholder as LiveData<Any?>, combineLatest(Functions.toFunction(InterviewItemsCombiner(this)) as Function<in Array<Any>, Any>, interviewLiveData as LiveData<Any?>, contentsLiveData as LiveData<Any?>)) as MediatorLiveData<InterviewState.InterviewItems>
        sectionItems = interviewLiveData
        headerState = dataStore.likeInterviewLiveData
        dialogEvents6 = dataStore.emptyStateEvents
        navigationEvents5 = dataStore.relatedContentNavigation
        // Sign-in navigation can come from the data store's refresh events or from the reader's
        // route events.
        signInEvents = mergeTriggers(dataStore.refreshEvents, settings.routeEvents)
        letterEvents = settings.screenStates
        // InterviewSectionPredicate recomputes the loading flag on every list emission, including
        // the placeholder one.
        isLoadingState = loadingState.map { InterviewSectionPredicate(it) }
    }

    /**
     * The cast always holds, because this field is only ever set from the ShareViewModel
     * constructor argument.
     * The toolbar's Share calls it, so it then shares the interview on screen.
     */
    override fun onResult(result: FragmentActivity) {
        (repository as ShareViewModel).onResult(result)
        // The activity reaches the share view model before ShareClicked is dispatched.
        repository.dispatch(ShareEvent.ShareClicked())
    }
}
