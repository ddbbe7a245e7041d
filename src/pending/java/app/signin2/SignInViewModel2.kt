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

class SignInViewModel2(
    // Starts and disconnects the SNS sign-in of each provider
    val signInRouter: SignInProviderRouter,
    val accountRepository: AccountRepository
) : SignInBaseViewModel() {

    val signInCompleteRelay = rr.c_2<NavCommand.Back>()
    val loginResultRelay = rr.c_2<NavCommand.NavigateToSignUpTerm>()
    val loginStateRelay = rr.c_2<NavCommand.NavigateToSignInEmail>()

    val facebookSignIn = actionRelay.s(SignInEvent.FacebookSignIn::class.java)
        .x(FacebookSignInMapper(this)).u()
    val naverSignIn = actionRelay.s(SignInEvent.NaverSignIn::class.java)
        .x(NaverLoginRequester(this)).u()
    val googleSignIn = actionRelay.s(SignInEvent.GoogleSignIn::class.java)
        .x(GoogleSignInMapper(this)).u()
    val kakaoSignIn = actionRelay.s(SignInEvent.KakaoSignIn::class.java)
        .x(KakaoSignInMapper(this)).u()
    /**
     * Only successful SNS sign-ins reach the server request. SNS failures are handled in
     * observeLoading.
     */
    val allProviderSignIn = gu.j_2.p(
        facebookSignIn.s(AuthClient.SignInResult.Success::class.java),
        naverSignIn.s(AuthClient.SignInResult.Success::class.java),
        googleSignIn.s(AuthClient.SignInResult.Success::class.java),
        kakaoSignIn.s(AuthClient.SignInResult.Success::class.java)
    ).u().x(LoginSuccessMapper(this)).u()

    /**
     * Keeps only pairs whose server result is a VellenorError, typed as that error plus the SNS
     * success that led to it.
     */
    val signInResult = ru.x_2(ru.m_2(allProviderSignIn, VellenorErrorFilter), ErrorWithProviderMapper)
        .u()

    override fun attach(activity: androidx.fragment.app.u_2) {
        signInRouter.attach(activity)
    }
    /**
     * Every failure path ends as toast text: SNS failure messages from each provider, or the
     * server error message.
     */
    override fun observeLoading(): gu.j_2<UiEvent.ShowToast> {
        return ru.x_2(gu.j_2.q(
            ru.x_2(facebookSignIn.s(AuthClient.SignInResult.Failure::class.java), EventProviderExtractor),
            ru.x_2(naverSignIn.s(AuthClient.SignInResult.Failure::class.java), LoginResultTokenMapper),
            ru.x_2(googleSignIn.s(AuthClient.SignInResult.Failure::class.java), SignInProviderExtractor),
            ru.x_2(kakaoSignIn.s(AuthClient.SignInResult.Failure::class.java), ProviderEventExtractor),
            ru.x_2(
                ru.m_2(signInResult, NotUserNotFoundFilter).x(ProviderErrorMapper(this)),
                ErrorMessageExtractor
            )
        ),  ErrorTextMapper)
    }

    override fun initUseCase() {
        super.initUseCase()

        // A successful server sign-in closes the screen by going back.
        bindTo(
            ru.x_2(
                ru.x_2(ru.i_2(allProviderSignIn, SignInSuccessConsumer(this)), ResultExtractor)
                    .filterSuccess(),
                RefreshTokenMapper
            ),
            signInCompleteRelay
        )

        // The email login action opens the email sign-in screen.
        bindTo(
            ru.x_2(
                ru.x_2(actionRelay.s(SignInEvent.VellenorLogin::class.java), LoginCancelMapper),
                LoginStateMapper
            ),
            loginStateRelay
        )

        // Email sign-up and an SNS account with no user both lead to the terms screen.
        bindTo(
            ru.x_2(
                gu.j_2.n(
                    ru.x_2(actionRelay.s(SignInEvent.VellenorSignUp::class.java), SignInCompleteFilter),
                    ru.x_2(
                        ru.x_2(ru.m_2(signInResult, UserNotFoundFilter), LoginUserMapper),
                        ProviderResultMapper
                    )
                ),
                LoginErrorMapper
            ),
            loginResultRelay
        )

        // Disconnect every SNS provider once the screen is created
        val disconnectOnCreate = qu.b_2(
            lifecycleRelay.s(ActivityEvent.OnCreate::class.java),
            ProvidersSignInMapper(this)
        )
        val disconnectEvents = if ((disconnectOnCreate as Any) is lu.a_2<*>) {
            (disconnectOnCreate as lu.a_2<*>).b()
        } else {
            nu.e_2<Any>(disconnectOnCreate)
        }
        disposables.a(disconnectEvents.subscribeBy())
    }
    override fun observeFormEvents(): gu.j_2<AppsFlyerEventEntity> {
        return ru.x_2(actionRelay.s(SignInEvent::class.java), SignInAppsFlyerEventMapper)
    }

    override fun observeToastEvents(): gu.j_2<BrazeEventEntity> {
        return ru.x_2(lifecycleRelay.s(ActivityEvent.OnCreate::class.java), ViewLoginEventMapper)
    }

    /**
     * Logs sign-up completion for the same successful server responses that close the screen.
     */
    override fun observeBannerEvents(): gu.j_2<AmplitudeEventEntity> {
        return gu.j_2.q(
            ru.x_2(
                ru.x_2(ru.i_2(allProviderSignIn, SignInSuccessConsumer(this)), ResultExtractor)
                    .filterSuccess(),
                CompleteSignUpMapper
            )
        )
    }

    /**
     * Logs one click per sign-in action, plus one log for the previous screen.
     */
    override fun observeRefresh(): gu.j_2<LogEntity> {
        return gu.j_2.q(
            ru.x_2(
                actionRelay.s(SignInEvent.VellenorLogin::class.java),
                LoginClickEventMapper
            ),
            ru.x_2(
                actionRelay.s(SignInEvent.VellenorSignUp::class.java),
                EmailSignUpClickMapper
            ),
            ru.x_2(
                actionRelay.s(SignInEvent.FacebookSignIn::class.java),
                FacebookLoginClickMapper
            ),
            ru.x_2(
                actionRelay.s(SignInEvent.NaverSignIn::class.java),
                NaverLoginClickMapper
            ),
            ru.x_2(
                actionRelay.s(SignInEvent.GoogleSignIn::class.java),
                GoogleLoginClickMapper
            ),
            ru.x_2(
                actionRelay.s(SignInEvent.KakaoSignIn::class.java),
                KakaoLoginClickMapper
            ),
            ru.x_2(
                observeScreen(),
                LoginPrevScreenMapper
            )
        )
    }

}
