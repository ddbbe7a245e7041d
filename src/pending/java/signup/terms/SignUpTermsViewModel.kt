package signup.terms

import androidx.lifecycle.f0_2
import app.analytics.events.LogEntity
import app.core.AppUtils
import app.event.CommentReplyTextWatcher
import app.extensions.DebounceFlow
import app.extensions.ZipFlow
import app.extensions.combineWithLiveData
import app.extensions.pairWithLiveData
import app.nav.NavCommand
import app.nav.Route
import app.nav.UiEvent
import app.resources.ResourceProvider
import app.rx.zipWithOptional
import gu.j_2
import ru.m_2
import ru.x_2

class SignUpTermsViewModel(val resourcesProvider: ResourceProvider) :
    SignUpViewModelBase() {
    override fun initUseCase() {
        super.initUseCase()

        // SelectAllTerm must stay first for TermsToggleMapper. Service, necessary privacy and age
        // start checked, so they gate Next.
        val initTerms = j_2.m(
            AppUtils.asList(
                SignUpTermItem.SelectAllTerm(),
                SignUpTermItem.RequiredTermItem.ServiceTerm(),
                SignUpTermItem.RequiredTermItem.PrivacyNecessaryTerm(),
                SignUpTermItem.RequiredTermItem.AgeTerm(),
                SignUpTermItem.RequiredTermItem.PrivacyOptionalTerm(),
                SignUpTermItem.RequiredTermItem.MarketingTerm(),
            )
        )
        // Each click is paired with the current state and yields the full updated list.
        val toggleTerm = x_2(
            actionRelay.s(SignUpAction.SignUpTermItemClicked::class.java)
                .pairWithLiveData(termsLiveData),
            TermsToggleMapper(this)
        )
        // Both the initial and the toggled lists pass through EnableNextMapper, so termsLiveData
        // always holds a computed enableNext.
        val mergeTerm = j_2.n(initTerms, toggleTerm)
        x_2(mergeTerm, EnableNextMapper)
            .bindToState(termsLiveData)

        // Email flow: Init with Next enabled, joined with the default terms route, navigates to
        // privacy carrying both marketing consents.
        val type1 = x_2(
            x_2(
                m_2(
                    actionRelay.s(SignUpAction.Init::class.java)
                        .combineWithLiveData(termsLiveData),
                    EnableNextFilter
                ).ZipFlow(
                    screenEvents.s(Route.SignUpTerm.TermDefault::class.java)
                ),
                MarketingAgreementMapper
            ),
            ToNavigationMapper
        )
        // SNS flow: same gate, but joined with the SNS route so the provider and token travel on.
        val type2 = x_2(
            x_2(
                m_2(
                    actionRelay.s(SignUpAction.Init::class.java)
                        .combineWithLiveData(termsLiveData),
                    EnableNextFilter
                ).zipWithOptional(
                    screenEvents.s(Route.SignUpTerm.TermSns::class.java)
                ),
                PrivacyFromSnsMapper
            ),
            SnsPrivacyActionMapper
        )

        // Both flows feed one navigation stream. The route type decides which of them emits.
        j_2.q(
            type1,
            type2
        ).subscribeBy(navigationEvents)

        // "See more" clicks pass through DebounceFlow, then open the term's web page.
        x_2(
            x_2(
                actionRelay.s(SignUpAction.SignUpTermMoreSeeClicked::class.java)
                    .DebounceFlow(),
                TermMoreSeeMapper(this)
            ),
            ToUiActionMapper
        ).subscribeBy(uiEvents)
    }

    /**
     * Emits the marketing error toast for each marketing click rejected by canProceed.
     */
    override fun observeLoading(): j_2<UiEvent.ShowToast> {
        return x_2(
            m_2(
                actionRelay
                    .s(SignUpAction.SignUpTermItemClicked::class.java)
                    .pairWithLiveData(termsLiveData),
                MarketingErrorFilter(this)
            ),
            MarketingErrorMapper(this)
        )
    }

    /**
     * Logs a screen view for every terms route event, email or SNS.
     */
    override fun observeRefresh(): j_2<LogEntity> {
        return x_2(
            screenEvents.s(Route.SignUpTerm::class.java),
            ScreenViewMapper
        )
    }

    // A marketing click is only allowed while the optional privacy term is selected
    internal fun canProceed(
        clickedItem: SignUpAction.SignUpTermItemClicked,
        state: SignUpTermsBase.Terms,
    ): Boolean {

        val privacyOptionalTerm =
            state.items.firstOrNull { it is SignUpTermItem.RequiredTermItem.PrivacyOptionalTerm }
        // A missing optional privacy term counts as unselected.
        val selected = privacyOptionalTerm?.selected ?: false
        val isMarketing = clickedItem.signUpTermItem is SignUpTermItem.RequiredTermItem.MarketingTerm

        // Non-marketing clicks always pass.
        return !isMarketing || selected
    }

    private val termsLiveData = f0_2<SignUpTermsBase.Terms>()
    private val navigationEvents = CommentReplyTextWatcher<NavCommand.NavigateToSignUpPrivacy>()
    private val uiEvents = CommentReplyTextWatcher<NavCommand.NavigateToWeb>()
}
