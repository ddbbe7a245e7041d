/*
 * Drives the sign-up terms screen with Rx streams. A term click is paired with the current Terms
 * in termsLiveData, toggled, and bound back into the same LiveData through EnableNextMapper. An
 * Init action that passes the enableNext gate is combined with the email or SNS term route and
 * becomes a privacy navigation command. Detail clicks become web navigation, and rejected
 * marketing clicks become a toast.
 */
package signup.terms

import androidx.lifecycle.MutableLiveData as f0_2
import app.analytics.events.LogEntity
import app.state.CommentReplyTextWatcher
import app.extensions.DebounceFlow
import app.extensions.ZipFlow
import app.extensions.pairWithLiveData
import app.nav.NavCommand
import app.nav.Route
import app.nav.UiEvent
import app.resources.ResourceProvider
import app.rx.zipWithOptional
import io.reactivex.rxjava3.core.Observable

class SignUpTermsViewModel(val resourcesProvider: ResourceProvider) :
    SignUpViewModelBase() {
    override fun initUseCase() {
        super.initUseCase()

        // SelectAllTerm is seeded first; TermsToggleMapper depends on it staying at index 0.
        val initTerms = Observable.just(
            listOf(
                SignUpTermItem.SelectAllTerm(),
                SignUpTermItem.RequiredTermItem.ServiceTerm(),
                SignUpTermItem.RequiredTermItem.PrivacyNecessaryTerm(),
                SignUpTermItem.RequiredTermItem.AgeTerm(),
                SignUpTermItem.RequiredTermItem.PrivacyOptionalTerm(),
                SignUpTermItem.RequiredTermItem.MarketingTerm(),
            )
        )
        val toggleTerm = actionRelay.ofType(SignUpAction.SignUpTermItemClicked::class.java)
                .pairWithLiveData(termsLiveData).map(TermsToggleMapper(this))
        val mergeTerm = Observable.merge(initTerms, toggleTerm)
        // The seed and every toggle both pass through EnableNextMapper, so enableNext is
        // recomputed on each change.
        mergeTerm.map(EnableNextMapper)
            .bindToState(termsLiveData)

        // Email path: Init goes through only while the current state has enableNext, and is then
        // joined with TermDefault routes to build a FromEmail route.
        val type1 = actionRelay.ofType(SignUpAction.Init::class.java)
                        .pairWithLiveData(termsLiveData).map { it.second }.filter(EnableNextFilter).ZipFlow(
                    screenEvents.ofType(Route.SignUpTerm.TermDefault::class.java)
                ).map(MarketingAgreementMapper).map(ToNavigationMapper)
        // SNS path: the same gate, joined through zipWithOptional with FromSns routes so that the
        // provider and token reach PrivacyFromSnsMapper.
        val type2 = actionRelay.ofType(SignUpAction.Init::class.java)
                        .pairWithLiveData(termsLiveData).map { it.second }.filter(EnableNextFilter).zipWithOptional(
                    screenEvents.ofType(Route.SignUpTerm.FromSns::class.java)
                ).map(PrivacyFromSnsMapper).map(SnsPrivacyActionMapper)

        Observable.merge(
            type1,
            type2
        ).bind(navigationEvents)

        actionRelay.ofType(SignUpAction.SignUpTermMoreSeeClicked::class.java)
                    .DebounceFlow().map(TermMoreSeeMapper(this)).map(ToUiActionMapper).bind(uiEvents)
    }

    /**
     * Emits the marketing error toast for the same clicks for which TermsToggleMapper clears the
     * marketing term.
     */
    override fun observeLoading(): Observable<UiEvent.ShowToast> {
        return actionRelay
                    .ofType(SignUpAction.SignUpTermItemClicked::class.java)
                    .pairWithLiveData(termsLiveData).filter(MarketingErrorFilter(this)).map(MarketingErrorMapper(this))
    }

    override fun observeRefresh(): Observable<LogEntity> {
        return screenEvents.ofType(Route.SignUpTerm::class.java).map(ScreenViewMapper)
    }

    // A marketing click is only allowed while the optional privacy term is selected
    internal fun canProceed(
        clickedItem: SignUpAction.SignUpTermItemClicked,
        state: SignUpTermsBase.Terms,
    ): Boolean {

        // A missing optional privacy term counts as unselected. A MarketingTerm click then returns
        // false, while any other click returns true.
        val privacyOptionalTerm =
            state.items.firstOrNull { it is SignUpTermItem.RequiredTermItem.PrivacyOptionalTerm }
        val selected = privacyOptionalTerm?.selected ?: false
        val isMarketing = clickedItem.signUpTermItem is SignUpTermItem.RequiredTermItem.MarketingTerm

        return !isMarketing || selected
    }

    val termsLiveData = f0_2<SignUpTermsBase.Terms>()
    val navigationEvents = CommentReplyTextWatcher<NavCommand.NavigateToSignUpPrivacy>()
    val uiEvents = CommentReplyTextWatcher<NavCommand.NavigateToWeb>()
}
