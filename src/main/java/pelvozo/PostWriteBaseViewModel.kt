package pelvozo

import app.analytics.events.AmplitudeEventEntity
import app.analytics.events.AppsFlyerEventEntity
import app.analytics.events.BrazeEventEntity
import app.analytics.events.LogEntity
import app.analytics.events.PostResultLog
import app.analytics.events.SubmitClickEvent
import app.analytics.events.SubmitClickLog
import app.analytics.events.TemplateSubmitLog
import app.nav.NavigationEvent2
import app.nav.Route
import app.nav.UiEvent
import app.relay.ResultRelay
import app.usecase.BaseUseCase
import io.reactivex.rxjava3.core.Observable
import livedata.SingleLiveEvent

/**
 * Subclasses take their event handling from BaseUseCase over ComposeEvent; this names its streams
 * for the write screen and sends out the toast and log streams a subclass gives.
 */
abstract class PostWriteBaseViewModel : BaseUseCase<ComposeEvent>()
{
    /** The routes this screen is opened with. */
    val screens: Observable<Route> get() = screenEvents

    /** The screen shown before this one, the one writing was started from. */
    val currentScreen: Observable<Route> get() = screenRelay

    /** The UI's events, as they are dispatched. */
    val events: Observable<ComposeEvent> get() = actionRelay

    /** Results handed back by the screens opened from here: the gallery's picked images. */
    val activityResults = ResultRelay<NavigationEvent2>()

    val showKeyboardEffect = SingleLiveEvent<Unit>()

    override fun initUseCase() {
        super.initUseCase()
        initialize()
    }

    /**
     * Where subclasses bind their streams to their states; the base has none of its own.
     */
    open fun initialize() {}

    // The toasts and logs a subclass gives go out through the base relays.
    override fun observeLoading(): Observable<UiEvent.ShowToast> = toastEffects()

    override fun observeToastEvents(): Observable<BrazeEventEntity> = submitClickLogs()

    override fun observeFormEvents(): Observable<AppsFlyerEventEntity> = submitClickEvents()

    override fun observeBannerEvents(): Observable<AmplitudeEventEntity> = postResultLogs()

    override fun observeRefresh(): Observable<LogEntity> = templateSubmitLogs()

    open fun toastEffects(): Observable<UiEvent.ShowToast> = Observable.empty()

    open fun submitClickLogs(): Observable<SubmitClickLog> = Observable.empty()

    open fun submitClickEvents(): Observable<SubmitClickEvent> = Observable.empty()

    open fun postResultLogs(): Observable<PostResultLog> = Observable.empty()

    open fun templateSubmitLogs(): Observable<TemplateSubmitLog> = Observable.empty()

    open fun showKeyboardEffects(): Observable<Unit> = Observable.empty()
}

/**
 * The write view model's name for this base.
 */
typealias PostWriteViewModel = PostWriteBaseViewModel
