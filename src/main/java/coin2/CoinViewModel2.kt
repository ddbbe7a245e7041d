/*
 * View model for the coin screen built from Rx streams. Intents from actionRelay and routes from
 * screenEvents are bound to LiveData and one-shot events in initUseCase, so nothing is published
 * before initUseCase runs. A shared unregister result drives a toast, a back navigation and an
 * analytics user-property update. Each Leave route triggers a coin fetch whose COIN count goes to
 * coinLiveData.
 */
package coin2

import androidx.lifecycle.MutableLiveData
import app.analytics.events.AmplitudeEventEntity
import app.extensions.debounceOneSecond
import app.extensions.filterErrorOrDefault
import app.extensions.filterSuccess
import livedata.SingleLiveEvent
import app.nav.NavCommand
import app.nav.Route
import app.nav.UiEvent
import app.repository2.AccountRepository
import app.repository2.CoinRepository
import app.resources.ResourceProvider
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.CoinResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class CoinViewModel2(
    val accountRepository: AccountRepository,
    val resourcesProvider: ResourceProvider,
    val coinRepository: CoinRepository
) : CoinBaseViewModel() {
    /**
     * One-shot event carrying the back navigation after a successful unregister.
     */
    val emptyRelay: SingleLiveEvent<NavCommand.Back> = SingleLiveEvent()
    val coinLiveData: MutableLiveData<CoinState.Coin> = MutableLiveData()
    /**
     * One-shot event carrying the SignOut state when the screen is shown.
     */
    val signOutRelay: SingleLiveEvent<CoinState.SignOut> = SingleLiveEvent()
    /**
     * Refresh intents remove the account (the leave screen's yes). The toast, back navigation and member-event streams
     * below all read this result.
     */
    val signedInState: Observable<ResponseResult<Unit>> = this.actionRelay.ofType(CoinIntent.Refresh::class.java).flatMap(object : Function<Any, Observable<ResponseResult<Unit>>> {
        override fun apply(t: Any): Observable<ResponseResult<Unit>> {
            val refresh: CoinIntent.Refresh = (t as CoinIntent.Refresh)
            return this@CoinViewModel2.accountRepository.unregister()
        }
    }).share()

    /**
     * On success the sign-out toast text is emitted; errors pass through filterErrorOrDefault.
     * StringMapper then casts both to String, so the error branch must emit strings. The shared
     * source lets concurrent subscribers use one unregister call per Refresh.
     */
    override fun observeLoading(): Observable<UiEvent.ShowToast> = Observable.merge(signedInState.filterSuccess().map(SignOutToastMapper(this)), signedInState.filterErrorOrDefault()).map(StringMapper)

    override fun initUseCase() {
        super.initUseCase()

        // ScreenShown intents pass through debounceOneSecond and are then turned into the SignOut
        // state.
        this.bindToState(this.actionRelay.ofType(CoinIntent.ScreenShown::class.java).debounceOneSecond().map(SignOutMapper), this.signOutRelay)
        this.bindToState(signedInState.filterSuccess().map(EmptyStateMapper), this.emptyRelay)
        this.bindToState(this.observeBannerEvents(), this.bannerRelay)
        // Each Leave route starts a new fetch; a failed fetch or a missing COIN entry both publish
        // a count of 0.
        val coinResult: Observable<ResponseResult<List<CoinResponse>>> = (this.screenEvents.ofType(Route.Leave::class.java)).hide().flatMap(CoinFetchMapper(this))
        this.bindToState(coinResult.map(CoinCountExtractor).map(CoinMapper), this.coinLiveData)
    }

    override fun observeBannerEvents(): Observable<AmplitudeEventEntity> = signedInState.filterSuccess().map(MemberEventMapper)
}
