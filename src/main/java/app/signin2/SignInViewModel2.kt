/*
 * Drives the sign-in screen as Rx streams over actionRelay and lifecycleRelay. Each SNS tap
 * switches to a login result stream, and every Success is sent to the server paired with its
 * provider. A server success disconnects the SNS session and feeds Back. USER_NOT_FOUND leads to
 * sign-up terms with the SNS token. Other server errors and SNS failures become toasts.
 */
package app.signin2

import app.analytics.events.AmplitudeEventEntity
import app.analytics.events.AppsFlyerEventEntity
import app.analytics.events.BrazeEventEntity
import app.analytics.events.LogEntity
import app.auth.AuthClient
import app.core.SignInAppsFlyerEventMapper
import app.extensions.filterSuccess
import app.extensions.subscribeBy
import app.nav.ActivityEvent
import app.nav.NavCommand
import app.nav.UiEvent
import app.repository2.AccountRepository
import app.signin.SignInProviderRouter
import app.livedata.EventLiveData
import com.vellenor.data.remote.model.ResponseResult
import io.reactivex.rxjava3.core.Observable

class SignInViewModel2(
    // Starts and disconnects the SNS sign-in of each provider
    val signInRouter: SignInProviderRouter,
    val accountRepository: AccountRepository
) : SignInBaseViewModel() {

    /**
     * Each relay is fed one navigation command type through bindToState in initUseCase: Back, the
     * terms route, and email sign-in, in that order.
     */
    val signInCompleteRelay = EventLiveData<NavCommand.Back>()
    val loginResultRelay = EventLiveData<NavCommand.NavigateToSignUpTerm>()
    val loginStateRelay = EventLiveData<NavCommand.NavigateToSignInEmail>()

    /**
     * switchMap drops a still-pending login when the same button is tapped again. share lets the
     * Success and Failure branches reuse one login instead of each subscribing anew.
     */
    val facebookSignIn = actionRelay.ofType(SignInEvent.FacebookSignIn::class.java)
        .switchMap(FacebookSignInMapper(this)).share()
    val naverSignIn = actionRelay.ofType(SignInEvent.NaverSignIn::class.java)
        .switchMap(NaverLoginRequester(this)).share()
    val googleSignIn = actionRelay.ofType(SignInEvent.GoogleSignIn::class.java)
        .switchMap(GoogleSignInMapper(this)).share()
    val kakaoSignIn = actionRelay.ofType(SignInEvent.KakaoSignIn::class.java)
        .switchMap(KakaoSignInMapper(this)).share()
    /**
     * Only Successes reach the server call. switchMap abandons an unanswered server request when
     * any provider succeeds again. The final share lets the chains that subscribe together reuse
     * one request per Success.
     */
    val allProviderSignIn = Observable.merge(
        facebookSignIn.ofType(AuthClient.SignInResult.Success::class.java),
        naverSignIn.ofType(AuthClient.SignInResult.Success::class.java),
        googleSignIn.ofType(AuthClient.SignInResult.Success::class.java),
        kakaoSignIn.ofType(AuthClient.SignInResult.Success::class.java)
    ).share().switchMap(LoginSuccessMapper(this)).share()

    /**
     * Keeps only pairs whose server result is a VellenorError, typed as that error plus the SNS
     * success that led to it.
     */
    val signInResult = allProviderSignIn.filter(VellenorErrorFilter).map(ErrorWithProviderMapper)
        .share()

    override fun onResult(activity: androidx.fragment.app.FragmentActivity) {
        signInRouter.attach(activity)
    }
    /**
     * Every branch must end as a String because ErrorTextMapper casts it. Facebook, Google and
     * Kakao failures give their errorMessage. Server errors other than USER_NOT_FOUND first
     * disconnect the provider.
     */
    override fun observeLoading(): Observable<UiEvent.ShowToast> {
        return Observable.mergeArray(
            facebookSignIn.ofType(AuthClient.SignInResult.Failure::class.java).map(EventProviderExtractor),
            naverSignIn.ofType(AuthClient.SignInResult.Failure::class.java).map(LoginResultTokenMapper.instance),
            googleSignIn.ofType(AuthClient.SignInResult.Failure::class.java).map(SignInProviderExtractor),
            kakaoSignIn.ofType(AuthClient.SignInResult.Failure::class.java).map(ProviderEventExtractor),
            signInResult.filter(NotUserNotFoundFilter).switchMap(ProviderErrorMapper(this))
                .map(ErrorMessageExtractor)
        ).map(ErrorTextMapper)
    }

    override fun initUseCase() {
        super.initUseCase()

        // doOnNext runs the disconnect in SignInSuccessConsumer for each pair before
        // ResultExtractor keeps only the server result. After filterSuccess,
        // RefreshTokenMapper.instance yields the Back command.
        bindToState(
            allProviderSignIn.doOnNext(SignInSuccessConsumer(this)).map(ResultExtractor)
                .filterSuccess()
                .map(RefreshTokenMapper.instance),
            signInCompleteRelay
        )

        bindToState(
            actionRelay.ofType(SignInEvent.VellenorLogin::class.java).map(LoginCancelMapper.instance)
                .map(LoginStateMapper.instance),
            loginStateRelay
        )

        // An email sign-up tap gives TermDefault. A USER_NOT_FOUND server error gives FromSns,
        // which needs LoginUserMapper.instance to yield the pair's SNS Success, or
        // ProviderResultMapper's cast throws.
        bindToState(
            Observable.merge(
                actionRelay.ofType(SignInEvent.VellenorSignUp::class.java).map(SignInCompleteFilter),
                signInResult.filter(UserNotFoundFilter).map(LoginUserMapper.instance)
                    .map(ProviderResultMapper)
            ).map(LoginErrorMapper.instance),
            loginResultRelay
        )

        // Disconnect every SNS provider once the screen is created
        val disconnectOnCreate = lifecycleRelay.ofType(ActivityEvent.OnCreate::class.java)
            .flatMapCompletable(ProvidersSignInMapper(this))
        // toObservable turns the Completable into an item-less Observable for subscribeBy. An
        // error from any disconnect ends the chain, so later OnCreate events no longer disconnect.
        val disconnectEvents = disconnectOnCreate.toObservable<Any>()
        disposables.add(disconnectEvents.subscribeBy())
    }
    /**
     * Every SignInEvent, of any subtype, becomes one AppsFlyer event.
     */
    override fun observeFormEvents(): Observable<AppsFlyerEventEntity> {
        return actionRelay.ofType(SignInEvent::class.java).map(SignInAppsFlyerEventMapper)
    }

    override fun observeToastEvents(): Observable<BrazeEventEntity> {
        return lifecycleRelay.ofType(ActivityEvent.OnCreate::class.java).map(ViewLoginEventMapper)
    }

    /**
     * Emits complete_signup for each successful server sign-in. This chain has its own
     * SignInSuccessConsumer, which runs while this stream is subscribed.
     */
    override fun observeBannerEvents(): Observable<AmplitudeEventEntity> {
        return Observable.mergeArray(
            allProviderSignIn.doOnNext(SignInSuccessConsumer(this)).map(ResultExtractor)
                .filterSuccess()
                .map(CompleteSignUpMapper)
        )
    }

    /**
     * Each of the six tap types becomes its own click log entry, along with screen events.
     */
    override fun observeRefresh(): Observable<LogEntity> {
        return Observable.mergeArray(
            actionRelay.ofType(SignInEvent.VellenorLogin::class.java).map(LoginClickEventMapper),
            actionRelay.ofType(SignInEvent.VellenorSignUp::class.java).map(EmailSignUpClickMapper.instance),
            actionRelay.ofType(SignInEvent.FacebookSignIn::class.java).map(FacebookLoginClickMapper.instance),
            actionRelay.ofType(SignInEvent.NaverSignIn::class.java).map(NaverLoginClickMapper.instance),
            actionRelay.ofType(SignInEvent.GoogleSignIn::class.java).map(GoogleLoginClickMapper.instance),
            actionRelay.ofType(SignInEvent.KakaoSignIn::class.java).map(KakaoLoginClickMapper.instance),
            observeScreen().map(LoginPrevScreenMapper.instance)
        )
    }

}
