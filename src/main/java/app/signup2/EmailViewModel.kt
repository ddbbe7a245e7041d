/*
 * Sign-up email step's view model: each EmailTextChanged becomes a field value whose state comes
 * from inputState, and Submit pairs with the latest such value. A Submit whose value shows no
 * error and passes emailRule goes to the server; one that fails emailRule shows a syntax error
 * instead. The server's answer either puts its message on the field or, on success, emits
 * navigation to the code step. Field states reach state, and navigation reaches signUpNavigation;
 * both are bound in initUseCase.
 */
package app.signup2

import androidx.lifecycle.MutableLiveData
import app.core.EmailAvailabilityRule
import app.extensions.filterVellenorError
import app.extensions.successes
import app.extensions.withLatestValue
import app.filter.Predicate2
import app.nav.NavCommand
import app.nav.Route
import app.repository2.AccountRepository
import app.resources.ResourceProvider
import com.vellenor.R
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.ValidateEmailResponse
import com.vellenor.widget.VellenorEditText
import io.reactivex.rxjava3.core.Observable
import livedata.SingleLiveEvent

/**
 * Sign-up email step: the typed email is checked for its form ([emailRule]) and length
 * ([lengthRule]); Next asks the server whether the email is free (which sends the code) and goes
 * on to the code step with the route's fields and the email, or shows the server's message.
 */
class EmailViewModel(
    val emailRule: EmailAvailabilityRule,
    val lengthRule: Predicate2<String>,
    val accountRepository: AccountRepository,
    val resourcesProvider: ResourceProvider
) : EmailBaseViewModel() {

    /**
     * Receives every field value from the merged stream in initUseCase: typed text, syntax errors
     * and server errors.
     */
    val state = MutableLiveData<EmailState.Email>()
    /**
     * A single-event holder, so the navigation to the code step is delivered once.
     */
    val signUpNavigation = SingleLiveEvent<NavCommand.NavigateToSignUpCode>()

    /**
     * Shared so that the field-state stream and the withLatestValue calls on Submit and on the
     * server results all read one upstream.
     */
    private val emailInput: Observable<VellenorEditText.Value> = actionRelay
        .ofType(EmailIntent.EmailTextChanged::class.java)
        .map { VellenorEditText.Value(inputState(it.text), it.text) }
        .share()

    /**
     * Shared so that the error branch and the success branch in initUseCase see one validateEmail
     * call per Submit, not one call each.
     */
    private val validateResult: Observable<ResponseResult<ValidateEmailResponse>> = actionRelay
        .ofType(EmailIntent.Submit::class.java)
        .withLatestValue(emailInput)
        .map { it.second }
        .filter { it.state !is VellenorEditText.State.Error && emailRule.test(it.text) }
        .flatMap { accountRepository.validateEmail(it.text) }
        .share()

    /**
     * Blank or whitespace-only text shows the empty-email error at once. Text failing either rule
     * stays Normal while typing, with no error, and text passing both turns Focused.
     */
    private fun inputState(text: String): VellenorEditText.State = when {
        text.isBlank() -> VellenorEditText.State.Error(resourcesProvider.getString(R.string.error_email_empty))
        !lengthRule.test(text) || !emailRule.test(text) -> VellenorEditText.State.Normal
        else -> VellenorEditText.State.Focused
    }

    override fun initUseCase() {
        super.initUseCase()

        // A Submit with an error-free value that fails emailRule becomes the syntax error, kept on
        // the typed text. A server failure puts its message on the latest typed text.
        Observable.merge(
            emailInput,
            actionRelay.ofType(EmailIntent.Submit::class.java)
                .withLatestValue(emailInput)
                .map { it.second }
                .filter { it.state !is VellenorEditText.State.Error && !emailRule.test(it.text) }
                .map { VellenorEditText.Value(VellenorEditText.State.Error(resourcesProvider.getString(R.string.error_email_syntax)), it.text) },
            validateResult.filterVellenorError()
                .withLatestValue(emailInput)
                .map { VellenorEditText.Value(VellenorEditText.State.Error(it.first.errorMessage()), it.second.text) }
        ).map { EmailState.Email(it) }
            .bind(state)

        // On success, result is the response paired with the latest field value, so
        // result.second.text is the email carried to the code route with the sign-up route's
        // fields.
        validateResult.successes()
            .withLatestValue(emailInput)
            .withLatestValue(screenEvents.ofType(Route.SignUpEmail::class.java))
            .map { (result, route) ->
                NavCommand.NavigateToSignUpCode(
                    Route.SignUpCode(route.agreeMarketingEmail, route.agreePrivacy, route.birthDay, route.gender, result.second.text)
                )
            }
            .bind(signUpNavigation)
    }
}
