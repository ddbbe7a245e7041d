package viewmodel

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.AmplitudeEventEntity
import app.analytics.events.AppsFlyerEventEntity
import app.analytics.events.BrazeEventEntity
import app.analytics.events.LogEntity
import app.analytics4.SettingsStore
import app.extensions.mergeLists
import app.extensions.subscribeBy
import app.logging.Logger2
import app.nav.ActivityEvent
import app.nav.NavigationEvent
import app.nav.ResultListener
import app.nav.Route
import app.nav.UiEvent
import app.state.CommentReplyTextWatcher
import app.toolbar.ToolbarItem
import app.usecase.BaseUseCase
import app.usecase.prevScreenCoroutine
import app.usecase.screenCoroutine
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import java.time.ZonedDateTime

/**
 * Base View Model.
 *
 * This class uses [useCases] to dispatch events to them and support their lifecycles.
 */
abstract class BaseViewModel(private vararg val useCases: BaseUseCase<*>) : ViewModel() {
    @JvmField var subscription: SettingsStore? = null
    /**
     * Simple names of the view models whose lifecycle observables were already subscribed.
     */
    companion object {
        /**
         * Shared by every instance of every subclass for the whole process. Entries are never
         * removed, so a recreated view model of the same class skips lifecycleObservables.
         */
        private val visitedScreens = LinkedHashSet<String>()
    }

    /**
     * This is used to keep track of the initialized bindings.
     */
    var initialized = false
    /**
     * This is toolbar info if it's used in the screen.
     */
    val uiState: MutableLiveData<ToolbarItem> = MutableLiveData()

    /**
     * We use this to dispose the observables.
     */
    private val disposables: Lazy<CompositeDisposable> =
        lazy(LazyThreadSafetyMode.NONE) { CompositeDisposable() }

    /**
     * Events merged from all use cases.
     */

    val loadingEvents: CommentReplyTextWatcher<UiEvent.ShowToast> =
        useCases.map { it.eventRelay }.mergeLists()
    val errorEvents: CommentReplyTextWatcher<UiEvent.Empty> =
        useCases.map { it.streamRelay }.mergeLists()
    val toastEvents: CommentReplyTextWatcher<UiEvent.Idle> =
        useCases.map { it.sideRelay }.mergeLists()
    val dialogEvents: CommentReplyTextWatcher<UiEvent.Loading> =
        useCases.map { it.dialogRelay }.mergeLists()
    val navigationEvents: CommentReplyTextWatcher<LogEntity> =
        useCases.map { it.refreshRelay }.mergeLists()
    val bottomSheetEvents: CommentReplyTextWatcher<AmplitudeEventEntity> =
        useCases.map { it.bannerRelay }.mergeLists()
    val bottomSheetResults: CommentReplyTextWatcher<BrazeEventEntity> =
        useCases.map { it.toastRelay }.mergeLists()
    val resultEvents: CommentReplyTextWatcher<AppsFlyerEventEntity> =
        useCases.map { it.formRelay }.mergeLists()

    init {
        useCases.map { it.navigationRelay }.mergeLists()
    }

    val uiStates =
        merge(*useCases.map { it.pageState }.toTypedArray())
    val sideEffects = merge(*useCases.map {
            it.lifecycleState
        }.toTypedArray())
    val commands = merge(*useCases.map {
            it.uiState
        }.toTypedArray())
    val screenEvents: CommentReplyTextWatcher<UiEvent.ShowMoreBottomSheetDialog> =
        useCases.map { it.errorRelay }.mergeLists()

    val isLoading: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * Runs after the merged fields above, since initializers run in declaration order. Each use
     * case is initialized once per view model instance.
     */
    init {
        useCases.forEach { it.initUseCase() }
    }

    final override fun onCleared() {
        // disposables is lazy; if observeResults never ran, this creates an empty
        // CompositeDisposable and disposes it.
        disposables.value.dispose()
        // Each use case's subscriptions and jobs end here, tying the use case's lifetime to this
        // view model.
        useCases.forEach {
            it.disposables.dispose()
            it.items.forEach { job -> job.cancel() }
        }
    }

    fun attachToActivity(fragment: Fragment) {
        useCases.forEach {
            // requireActivity throws if the fragment is detached, but it is only reached when a
            // use case implements ResultListener.
            if (it is ResultListener) {
                val activity = fragment.requireActivity()
                it.onResult(activity)
            }
        }
    }

    fun currentScreen(): Route {
       // Throws NoSuchElementException when there are no use cases. Only the first use case's
       // screen is read.
       return useCases.first().screenEvents
           .value!!
    }

    /**
     * Implement to have a callback to show loading dialogs.
     */
    open fun loadingState(): LiveData<Boolean> {
        return isLoading
    }

    /**
     * Dispatches the lifecycle state to the use cases.
     * @param lifecycleState [ActivityEvent]
     */
    fun dispatchLifecycle(lifecycleState: ActivityEvent) {
        useCases.forEach { u ->
            u.lifecycleRelay.accept(lifecycleState)
            Logger2.log("${u.tag} Lifecycle : $lifecycleState")
            // Each lifecycleFlow runs in its own background coroutine, so there is no ordering
            // across use cases. These coroutines are cancelled with viewModelScope.
            viewModelScope.launch(Dispatchers.Default) {
                u.lifecycleFlow(lifecycleState)
            }
        }
        when (lifecycleState) {
            is ActivityEvent.OnCreate -> {
                // Subscribed on every OnCreate, unlike the two guarded groups below.
                useCases.flatMap {
                    it.startupObservables()
                }.forEach { observable ->
                    observable.subscribeBy()
                }
                //  subscribe only once per view model class
                if (!visitedScreens.contains(javaClass.simpleName)) {
                    // Keyed by simple class name, so two classes with the same simple name share
                    // one entry.
                    visitedScreens.add(javaClass.simpleName)
                    useCases.flatMap {
                        it.lifecycleObservables()
                    }.forEach { it.subscribeBy() }
                }
                // Per instance, bindingObservables are subscribed on the first OnCreate only.
                if (!initialized) {
                    initialized = true
                    useCases.flatMap {
                        it.bindingObservables()
                    }.forEach { it.subscribeBy() }
                    observeServerDateTime()
                }
            }
            else -> {

            }
        }
    }

    /**
     * Hands the server's time (read by the network layer from the responses' Date header and kept
     * in the settings store) to the use cases, whose serverDateTimeRelay feeds their
     * navigationRelay and the charge checks of their episodes.
     */
    private fun observeServerDateTime() {
        val store = subscription ?: return
        viewModelScope.launch {
            store.getServerZoneDateTime(ZonedDateTime.now()).collect { dateTime ->
                val serverDateTime = UiEvent.ServerDateTime(dateTime)
                useCases.forEach { it.serverDateTimeRelay.accept(serverDateTime) }
            }
        }
    }

    /**
     * Dispatches the bottom sheet dialog result to the use cases.
     * @param param [NavigationEvent]
     */
    fun dispatchBottomSheetResult(param: NavigationEvent) {
        useCases.forEach { u ->
            u.resultRelay.accept(param)
            Logger2.log("${u.tag} BottomSheetDialogResultParam : $param")
        }
    }

    fun dispatchPrevScreen(prevScreen: Route) {
        useCases.forEach { u ->
            u.screenRelay.accept(prevScreen)
            // This coroutine is cancelled with viewModelScope when the view model is cleared.
            viewModelScope.launch(Dispatchers.Default) {
                u.prevScreenCoroutine(prevScreen)
            }
            Logger2.log("${u.tag} PrevScreen : $prevScreen")
        }

    }

    /**
     * Combines the retry observables of the use cases and calls [onRetry] on each emission.
     */
    @SuppressLint("CheckResult")
    fun observeResults() {
        // combineLatest waits until every source has emitted once, then calls onRetry on each
        // later emission. With no sources it completes without emitting.
        disposables.value.addAll(Observable.combineLatest(
            useCases.flatMap {
                it.allObservables()
            }
        ) {
            it.toList()
        }.subscribeBy({
            onRetry()
        }))
        useCases.forEach {
            viewModelScope.launch(Dispatchers.Default) {
                // Read inside the coroutine, so it gives the screen when the coroutine runs, not
                // when observeResults was called.
                val navigation = currentScreen()
                it.reInitialize(navigation)
            }
        }
    }

    open fun onRetry() {
    }

    /**
     * Dispatches the current screen to the use cases.
     * @param screen [Route]
     */
    fun dispatchScreen(screen : Route) {
        useCases.forEach { u ->
            u.screenEvents.accept(screen)
            viewModelScope.launch(Dispatchers.Default) {
                u.screenCoroutine(screen)
            }
            Logger2.log("${u.tag} Screen : $screen")
        }
    }

    fun launchInViewModelScope(block: suspend () -> Unit) {
        // Runs on viewModelScope's main dispatcher and is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            block()
        }
    }
}
