/*
 * Routes global screen actions and activity lifecycle events into session streams. Retry actions
 * go through observeLoading, which clears the cached user and then turns the action into a toast
 * carrying the refresh-token error text. Set-visible, dismiss and refresh actions, plus activity
 * starts, are each mapped to a value and bound in initUseCase to one of four state relays, one
 * relay per source.
 */
package app.session

import app.nav.ActivityEvent
import app.nav.ScreenViewModel
import app.nav.UiEvent
import app.nav.ViewAction
import app.repository2.AgreementRepository
import app.repository2.UserRepository
import app.resources.ResourceProvider
import io.reactivex.rxjava3.core.Observable
import relay.StateRelay

class SplashViewModel2(
    val globalChannel: ScreenViewModel,
    val settingRepository: AgreementRepository,
    val userRepository: UserRepository,
    val resourcesProvider: ResourceProvider
) : BaseSessionViewModel() {
    val loadingDialogRelay = StateRelay<SessionEvent.ShowLoadingDialog>()
    val finishRelay = StateRelay<SessionEvent.SessionEnded>()
    val profileRelay = StateRelay<Unit>()
    val logoutRelay = StateRelay<Unit>()

    override fun observeLoading(): Observable<UiEvent.ShowToast> {
        // The doOnNext step comes before the maps, so the user cache is cleared for every retry
        // before the toast text is looked up.
        return globalChannel.actions.ofType(ViewAction.ActionRetry::class.java)
            .doOnNext(LogoutOnTokenErrorConsumer(this))
            .map(RefreshTokenErrorMessageMapper(this))
            .map(StringKeyMapper)
    }

    override fun initUseCase() {
        super.initUseCase()
        bindToState(globalChannel.actions.ofType(ViewAction.ActionSetVisible::class.java).map(ShowLoadingDialogMapper), loadingDialogRelay)
        bindToState(globalChannel.actions.ofType(ViewAction.ActionDismiss::class.java).map(SessionEndedMapper), finishRelay)
        bindToState(globalChannel.actions.ofType(ViewAction.ActionRefresh::class.java).map(UnitEventMapper), profileRelay)
        bindToState(lifecycleRelay.ofType(ActivityEvent.OnStart::class.java).map(LogoutCompleteMapper), logoutRelay)
    }
}
