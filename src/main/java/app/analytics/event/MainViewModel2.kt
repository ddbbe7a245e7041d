/*
 * Drives the lottery screen from actions pushed into the inherited actionRelay. initUseCase
 * filters each action type, maps it to a state and binds it to a LiveData or subject.
 * observeLoading produces toast events and observeRefresh produces log events. A Retry, debounced
 * by one second, fetches lottery titles only while online; the single shared request feeds both
 * the success binding and the error toast. While offline, a Retry produces the common error toast
 * instead.
 */
package app.analytics.event

import androidx.lifecycle.MutableLiveData
import app.extensions.chainValue
import app.extensions.debounceOneSecond
import app.extensions.filterError
import app.extensions.filterSuccess
import app.analytics.events.LogEntity
import app.nav.UiEvent
import app.repository2.InfoRepository
import app.resources.ResourceProvider
import com.vellenor.R
import app.extensions.withLatestValue as withLatestFrom
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import app.state.CommentReplyTextWatcher
import network2.NetworkMonitor

class MainViewModel2(
    private val infoRepository: InfoRepository,
    private val networkConnectDetector: NetworkMonitor,
    private val resourcesProvider: ResourceProvider,
) : LotteryActionHandler() {
    val pageState3 = MutableLiveData<LotteryState.ReadFirstEpisodeState>()
    /**
     * Filled in initUseCase from Dismissed actions, debounced by one second and mapped through
     * ToUnitMapper.
     */
    val refreshSubject = CommentReplyTextWatcher<LotteryState.Idle>()
    val lotteryTitleSubject = CommentReplyTextWatcher<LotteryState.RetryLotteryState>()
    val themeState = MutableLiveData<LotteryState.ScratchCompleteState>()
    val recentTitleState = MutableLiveData<LotteryState.ScratchStartState>()
    val titleState = MutableLiveData<LotteryState.LotteryTitleState>()

    // Shared so the success and error streams use the same request
    private val lotteryTitles = actionRelay.ofType(LotteryAction.Retry::class.java)
        .debounceOneSecond()
        .filter { networkConnectDetector.isConnected }
        .flatMap { infoRepository.fetchLotteryTitle() }
        .share()

    /**
     * Each error result of the shared request becomes the common error text; observeLoading merges
     * it into the toast stream.
     */
    private val errorMessage = lotteryTitles.filterError()
        .map { resourcesProvider.getString(R.string.common_error_message) }
        .share()

    /**
     * Two sources give the same text: a debounced Retry while offline, and a Retry whose request
     * failed. ScreenNameMapper wraps each string as a ShowToast.
     */
    override fun observeLoading(): Observable<UiEvent.ShowToast> {
        return Observable.mergeArray(
            actionRelay.ofType(LotteryAction.Retry::class.java)
                .debounceOneSecond()
                .filter { !networkConnectDetector.isConnected }
                .map { resourcesProvider.getString(R.string.common_error_message) },
            errorMessage,
        ).map(ScreenNameMapper)
    }

    /**
     * Merges three log sources: online Retry actions, first-episode clicks, and completed
     * scratches combined with the latest LotteryTitleAction.
     */
    override fun observeRefresh(): Observable<LogEntity> {
        return Observable.mergeArray(
            actionRelay.ofType(LotteryAction.Retry::class.java).filter {
                // This Retry branch has no debounce, so it can log more often than the request
                // stream fires.
                networkConnectDetector.isConnected
            }.map(LotteryRetryEventMapper),
            actionRelay.ofType(LotteryAction.ReadFirstEpisodeClicked::class.java)
                .map(LotteryPopupEventMapper),
            createThemeState().filter {
                it.isCompleted
            }.withLatestFrom(
                actionRelay.ofType(LotteryAction.LotteryTitleAction::class.java).map(LotteryTitleMapper)
            ).map(LotteryTitleViewMapper),
        )
    }

    /**
     * Each call builds a new chain, so observeRefresh and initUseCase subscribe separately.
     * distinctUntilChanged drops a ScratchComplete equal to the one before it.
     */
    fun createThemeState(): Observable<LotteryState.ScratchCompleteState> {
        return actionRelay.ofType(LotteryAction.ScratchComplete::class.java)
            .distinctUntilChanged()
            .map(LoadingStateMapper)
            .chainValue(LotteryState.ScratchCompleteState(false))
    }

    /**
     * Calls the base setup first, then makes six bindings.
     */
    override fun initUseCase() {
        super.initUseCase()

        bindToState(
            actionRelay.ofType(LotteryAction.Dismissed::class.java).debounceOneSecond().map(ToUnitMapper),
            refreshSubject
        )

        bindToState(
            actionRelay.ofType(LotteryAction.ReadFirstEpisodeClicked::class.java).map(LotteryWrapMapper),
            pageState3
        )

        // Only successful results of the shared request reach this subject; failures go to
        // errorMessage.
        bindToState(
            lotteryTitles.filterSuccess().map(LotteryTitleMapper2),
            lotteryTitleSubject
        )

        bindToState(createThemeState(), themeState)

        bindToState(
            actionRelay.ofType(LotteryAction.LotteryTitleAction::class.java)
                .map(LotteryTitleMapper),
            titleState
        )

        // Same pattern as createThemeState for ScratchStart: repeated equal actions are dropped
        // and ThemeStateMapper maps the rest.
        bindToState(
            actionRelay.ofType(LotteryAction.ScratchStart::class.java).distinctUntilChanged()
                .map(ThemeStateMapper)
                .chainValue(LotteryState.ScratchStartState(false)),
            recentTitleState
        )

    }

    /**
     * Wraps an error string in a ShowToast UI event.
     */
    object ScreenNameMapper : Function<String, UiEvent.ShowToast> {
        override fun apply(it: String): UiEvent.ShowToast {
            return UiEvent.ShowToast(it)
        }
    }
}
