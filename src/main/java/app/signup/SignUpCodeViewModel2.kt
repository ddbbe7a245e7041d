/*
 * Drives the sign-up code screen from CodeEvent actions and the current SignUpCode route. Typed
 * text becomes a field value that feeds both the code field and the next button. A submit verifies
 * the route's email with the latest code, then either navigates to the password step or marks the
 * field with an error. A successful resend emits a resend effect.
 */
package app.signup

import androidx.lifecycle.MutableLiveData
import app.analytics.events.LogEntity
import app.core.CodeValueSelector
import app.extensions.zipWithOther as asEvent
import app.extensions.successes as castSuccess
import app.extensions.debounceOneSecond
import app.extensions.filterVellenorError
import livedata.SingleLiveEvent as LiveEvent
import app.nav.NavCommand
import app.nav.Route
import app.repository2.AccountRepository
import io.reactivex.rxjava3.kotlin.withLatestFrom as combineThree
import io.reactivex.rxjava3.kotlin.withLatestFrom as combineWithLatest
import com.vellenor.widget.VellenorEditText
import io.reactivex.rxjava3.core.Observable

class SignUpCodeViewModel2(val accountRepository: AccountRepository) :
    SignUpCodeViewModelBase() {

    override fun observeRefresh(): Observable<LogEntity> = screenEvents.ofType(Route.SignUpCode::class.java)
        .map(ViewEventMapper)

    val codeLiveData = MutableLiveData<CodeState.Code>()
    val nextButtonLiveData = MutableLiveData<CodeState.NextButton>()
    val resendEffects = LiveEvent<CodeState.NavigationEffect.NavigateNext>()
    val navigationEvents = LiveEvent<NavCommand.NavigateToSignUpPassword>()

    // A code is complete once six characters have been entered.
    val codeInput = actionRelay
        .ofType(CodeEvent.CodeTextChanged::class.java)
        .map {
            // For example "12345" yields Normal and "123456" yields Focused; share lets all
            // consumers reuse one upstream subscription.
            VellenorEditText.Value(
                if (it.text.length == 6) VellenorEditText.State.Focused else VellenorEditText.State.Normal,
                it.text
            )
        }
        .share()

    /**
     * withLatestFrom drops a submit until both a route and a code value have been seen; share
     * gives the error and navigation paths one verifyEmail call per submit.
     */
    val submitResult = actionRelay.ofType(CodeEvent.SubmitClicked::class.java)
        .combineThree(
            screenEvents.ofType(Route.SignUpCode::class.java),
            codeInput
        )
        .flatMap { accountRepository.verifyEmail(it.second.email, it.third.text) }.share()

    // Typed code values, plus an error state for the current text whenever verification fails.
    fun codeState(): Observable<VellenorEditText.Value> = Observable.merge(
        codeInput,
        submitResult
            .filterVellenorError()
            .map(CodeValueSelector)
            .combineWithLatest(codeInput)
            .map(ErrorMessageMapper)
    )

    override fun initUseCase() {
        super.initUseCase()
        codeState().map(ToCodeValueMapper)
            .bindToState(codeLiveData)
        // After a failed submit the value is Error, so the button stays disabled until new
        // six-character text arrives.
        codeState()
            .map(ValidCodeFilter)
            .map(NextButtonMapper)
            .bindToState(nextButtonLiveData)

        actionRelay.ofType(CodeEvent.ResendClicked::class.java)
            .debounceOneSecond()
            .asEvent(screenEvents.ofType(Route.SignUpCode::class.java))
            .flatMap { accountRepository.validateEmail(it.email) }
            .castSuccess()
            .map(EmailValidatedMapper)
            .bindToState(resendEffects)

        // A successful result is paired with the latest route and text, so the password route
        // carries the code last typed.
        submitResult.castSuccess()
            .combineThree(screenEvents.ofType(Route.SignUpCode::class.java), codeInput)
            .map(SignUpInputMapper)
            .map(EffectMapper)
            .bindToState(navigationEvents)
    }
}
