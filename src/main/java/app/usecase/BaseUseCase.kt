/*
 * Base class for use cases that forwards streams supplied by subclasses to UI-facing relays and
 * runs setup work for each screen. Subclasses override the observe methods, and initUseCase
 * subscribes each one and passes its items to a matching EventLiveData or SharedFlow, keeping
 * every subscription in disposables. Routes pushed through observeScreen land in screenFlow, whose
 * collector runs the initializers that route returns, while initializers() launch in parallel on
 * each initUseCase call. Actions reach handleAction directly through sendAction, or go to
 * actionRelay through dispatch.
 */
package app.usecase

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.extensions.subscribeBy
import app.analytics.events.AmplitudeEventEntity
import app.analytics.events.AppsFlyerEventEntity
import app.analytics.events.BrazeEventEntity
import app.analytics.events.LogEntity
import app.livedata.EventLiveData
import app.logging.Logger2
import app.nav.ActivityEvent
import app.nav.NavigationEvent
import app.nav.NavigationEvent2
import app.nav.Route
import app.nav.UiEvent
import app.relay.AgreeDataRelay
import app.relay.ResultRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * ACTION is the action type carried by actionRelay, dispatch, sendAction and handleAction.
 */
abstract class BaseUseCase<ACTION : Any> {
    val disposables = CompositeDisposable()
    /**
     * simpleName is null for an anonymous subclass, so its log lines then start with null.
     */
    val tag: String? = this::class.simpleName

    // UI Events
    val eventRelay = EventLiveData<UiEvent.ShowToast>()
    val streamRelay = EventLiveData<UiEvent.Empty>()
    val sideRelay = EventLiveData<UiEvent.Idle>()
    val dialogRelay = EventLiveData<UiEvent.Loading>()
    val refreshRelay = EventLiveData<LogEntity>()
    val pageState = MutableSharedFlow<LogEntity>()
    val uiState = MutableSharedFlow<UiEvent.ShowToast>()
    private val eventFlow = MutableSharedFlow<Any>()
    val lifecycleState = MutableSharedFlow<AmplitudeEventEntity>()
    /**
     * Read and written only by initialize, which the screenFlow collector runs one route at a
     * time.
     */
    private var started = false
    open fun initializers(): List<suspend () -> Unit> = emptyList()
    val bannerRelay = EventLiveData<AmplitudeEventEntity>()
    val toastRelay = EventLiveData<BrazeEventEntity>()
    val formRelay = EventLiveData<AppsFlyerEventEntity>()
    val errorRelay = EventLiveData<UiEvent.ShowMoreBottomSheetDialog>()
    // Events //
    val navigationRelay = EventLiveData<UiEvent.ServerDateTime>()
    val screenFlow = MutableStateFlow<Route>(Route.HomeTab.MainTab)
    val defaultScreen = MutableStateFlow<Route>(Route.HomeTab.MainTab)
    val eventCache = AgreeDataRelay<Route>()
    val screenEvents = AgreeDataRelay<Route>()
    val screenRelay = AgreeDataRelay<Route>()
    // Lifecycle
    val loadRelay = ResultRelay<NavigationEvent2>()
    val lifecycleRelay = ResultRelay<ActivityEvent>()
    /**
     * Starts at OnInit and changes only through lifecycleFlow.
     */
    val lifecycleStateFlow = MutableStateFlow<ActivityEvent>(ActivityEvent.OnInit)
    val resultRelay = ResultRelay<NavigationEvent>()
    // Actions //
    val actionRelay = ResultRelay<ACTION>()
    val serverDateTimeRelay = AgreeDataRelay<UiEvent.ServerDateTime>()
    /**
     * Holds the collector Job plus one Job per entry of initializers(). The IO scopes that launch
     * them are not kept, so these Jobs are the only handle for cancelling that work.
     */
    val items = arrayListOf<Job>()
    /**
     * Each default observe method returns Observable.empty(), which completes at once, so a relay
     * whose method is not overridden never gets a value. Calling this twice subscribes every
     * stream again and launches a second set of coroutines.
     */
    open fun initUseCase(){
        observeLoading().bind(eventRelay)
        observeUiEvents().bind(streamRelay)
        observeNavigation().bind(sideRelay)
        observeDialogs().bind(dialogRelay)
        observeRefresh().bind(refreshRelay)
        observeBannerEvents().bind(bannerRelay)
        observeToastEvents().bind(toastRelay)
        observeFormEvents().bind(formRelay)
        observeErrors().bind(errorRelay)
        // switchMap to Observable.just forwards each server date-time item unchanged.
        serverDateTimeRelay.switchMap { Observable.just(it) }.bind(navigationRelay)
        observeSideEffects().bind(pageState)
        items += CoroutineScope(Dispatchers.IO).launch {
            // collectLatest cancels a running initialize() when a new screen arrives. StateFlow
            // also skips a route equal to the current one. Route.HomeTab.MainTab is the initial value, so it
            // is the first screen handled.
            screenFlow.collectLatest { screen -> initialize(screen) }
        }
        // These run concurrently with each other and with the first screen's initializers, in no
        // set order.
        initializers().forEach { initializee ->
            items += CoroutineScope(Dispatchers.IO).launch { initializee() }
        }
    }

    open fun canInitialize(screen: Route) = false
    open fun initializersFor(screen: Route): List<suspend () -> Unit> = emptyList()

    // The first screen always runs its initializers; later screens only when canInitialize allows it.
    private suspend fun initialize(screen: Route){
        if (started && !canInitialize(screen)) return
        started = true
        // Initializers run one after another in list order on the collector's coroutine, so a new
        // route that arrives mid-list cancels the ones still pending.
        initializersFor(screen).forEach { initializer -> coroutineScope { initializer() } }
    }

    open fun observeNavigation(): Observable<UiEvent.Idle> {
        return Observable.empty()
    }

    open fun observeDialogs(): Observable<UiEvent.Loading> {
        return Observable.empty()
    }

    open fun observeBannerEvents(): Observable<AmplitudeEventEntity> {
        return Observable.empty()
    }

    open fun observeToastEvents(): Observable<BrazeEventEntity> {
        return Observable.empty()
    }

    open fun observeFormEvents(): Observable<AppsFlyerEventEntity> {
        return Observable.empty()
    }

    open fun observeErrors(): Observable<UiEvent.ShowMoreBottomSheetDialog> {
        return Observable.empty()
    }

    open fun observeRefresh(): Observable<LogEntity> {
        return Observable.empty()
    }

    open fun observeLoading(): Observable<UiEvent.ShowToast> {
        return Observable.empty()
    }

    open fun observeUiEvents(): Observable<UiEvent.Empty> {
        return Observable.empty()
    }

    /**
     * The default ignores every action.
     */
    open suspend fun handleAction(action: ACTION) {}

    /**
     * The log line is written only after handleAction returns, so an exception from it skips the
     * log.
     */
    suspend fun sendAction(action: ACTION) {
        handleAction(action)
        Logger2.log("${tag} Action : $action")
    }

    /**
     * StateFlow does not re-emit a value equal to the current one, so repeating the same event
     * reaches no collector.
     */
    suspend fun lifecycleFlow(lifecycle: ActivityEvent) {
        lifecycleStateFlow.value = lifecycle
        Logger2.log("${tag} Lifecycle : $lifecycle")
    }

    /**
     * handleAction is not called here; the action goes only to actionRelay's subscribers.
     */
    fun dispatch(action: ACTION) {
        actionRelay.accept(action)
        Logger2.log("${tag} Action : $action")
    }

    fun observeScreen(): Observable<Unit> {
        // screenFlow is written only while the returned Observable is subscribed, and each route
        // becomes a Unit item.
        return screenRelay.map { screen -> screenFlow.value = screen }
    }

    /**
     * Runs the screen's initializers again when canInitialize allows it.
     */
    suspend fun reInitialize(screen: Route) {
        if (!canInitialize(screen)) return
        // Unlike initialize, this ignores and leaves started unchanged and runs in the caller's
        // coroutine, so it can repeat the first screen's setup.
        initializersFor(screen).forEach { it() }
    }

    open fun observeSideEffects(): Observable<LogEntity> = Observable.empty()

    /**
     * Binds the observable to the state, as bind does; bind and bindState with two arguments and
     * the bindToState extension are the other forms the view models call.
     */
    fun <T : Any> bindToState(observable: Observable<T>, state: MutableLiveData<T>) = observable.bind(state)

    @JvmName("bindObservable")
    fun <T : Any> bind(observable: Observable<T>, state: MutableLiveData<T>) = observable.bind(state)

    fun <T : Any> bindState(observable: Observable<T>, state: MutableLiveData<T>) = observable.bind(state)

    @JvmName("bindToStateExtension")
    fun <T : Any> Observable<T>.bindToState(state: MutableLiveData<T>) = bind(state)

    /**
     * The subscription joins disposables, and disposing that composite stops the forwarding.
     */
    fun <T : Any> Observable<T>.bind(state: MutableLiveData<T>) {
        // LiveData.setValue runs on the main thread only; a value from another thread (a debounce,
        // a network result) is posted there.
        disposables.add(subscribeBy({ if (Looper.myLooper() == Looper.getMainLooper()) state.value = it else state.postValue(it) }))
    }

    fun <T : Any> Observable<T>.bind(state: MutableSharedFlow<T>) {
        disposables.add(subscribeBy({
            // Each item gets its own Main coroutine, so the Rx callback never waits on emit. A
            // MutableSharedFlow with no collectors at that moment drops the item.
            CoroutineScope(Dispatchers.Main).launch {
                state.emit(it)
            }
        }))
    }

    /**
     * Each default list holds one Observable.just(Unit), so by default allObservables returns
     * three of them.
     */
    open fun lifecycleObservables(): List<Observable<*>> = listOf(Observable.just(Unit))
    open fun bindingObservables(): List<Observable<*>> = listOf(Observable.just(Unit))
    open fun startupObservables(): List<Observable<*>> = listOf(Observable.just(Unit))
    /**
     * The result lists startup, then binding, then lifecycle observables.
     */
    open fun allObservables(): List<Observable<*>> = listOf(startupObservables(), bindingObservables(), lifecycleObservables()).flatten()
}
