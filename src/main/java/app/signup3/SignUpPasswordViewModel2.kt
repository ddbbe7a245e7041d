/*
 * Drives the sign-up password screen as Rx streams over the action relay and screen events that
 * come from BaseUseCase. Typed text is graded into passwordInput and passwordMatch. A
 * PasswordCleared event, joined with the latest route and password, calls resetPassword and gives
 * submitState. initUseCase then binds these streams to the two LiveData fields and the navigation
 * holder: server errors overwrite the password field, and success builds the profile route and
 * navigates there. All streams are built in init, so they exist before initUseCase subscribes.
 */
package app.signup3

import app.analytics.events.LogEntity
import app.extensions.filterVellenorError
import app.extensions.filterSuccess
import app.filter.Predicate2
import app.nav.NavCommand
import app.nav.Route
import com.vellenor.data.remote.model.ResponseResult
import app.repository2.AccountRepository
import app.resources.ResourceProvider
import io.reactivex.rxjava3.kotlin.withLatestFrom
import app.state.CommentReplyTextWatcher
import androidx.lifecycle.MutableLiveData as f0_2
import com.vellenor.widget.VellenorEditText
import io.reactivex.rxjava3.core.Observable as b0_2

class SignUpPasswordViewModel2 constructor(
    val passwordCharRule: Predicate2<String>,
    val passwordLengthRule: Predicate2<String>,
    val accountRepository: AccountRepository,
    val resourcesProvider: ResourceProvider
) : PasswordBaseViewModel() {
    /**
     * Main password field, fed by typed grading and by server errors in initUseCase.
     */
    val passwordState = f0_2<PasswordFieldState.Password>()
    /**
     * Repeat-password field, fed only from passwordMatch.
     */
    val passwordReState = f0_2<PasswordFieldState.PasswordRe>()
    /**
     * Receives the navigate-to-profile command once a reset call succeeds.
     */
    val navigationEvents = CommentReplyTextWatcher<NavCommand.NavigateToProfile>()

    val passwordInput: b0_2<VellenorEditText.Value>
    val passwordMatch: b0_2<VellenorEditText.Value>
    val submitState: b0_2<ResponseResult<Unit>>

    init {
        // share lets the several subscribers in this class reuse one graded stream instead of
        // grading each text once per subscriber.
        passwordInput = PasswordCharValidator(this)
            .let { actionRelay.ofType(PasswordInputEvent.PasswordTextChanged::class.java).map(it) }
            .share()
        // combineLatest emits only after both fields have had text. After that, every change to
        // either field regrades the repeat field, so editing the main password can raise or clear
        // the match error.
        passwordMatch = PasswordMatchValidator(this)
            .let {
                io.reactivex.rxjava3.core.Observable
                        .combineLatest(
                            actionRelay.ofType(PasswordInputEvent.PasswordReTextChanged::class.java),
                            actionRelay.ofType(PasswordInputEvent.PasswordTextChanged::class.java),
                            io.reactivex.rxjava3.functions.BiFunction { t1, t2 -> t1 to t2 }
                        ).map(it)
            }
            .share()
        // withLatestFrom drops a PasswordCleared event until both a route and a graded password
        // have been seen. share is needed because initUseCase subscribes to submitState twice;
        // without it, each submit would run resetPassword once per subscriber.
        submitState = actionRelay
            .ofType(PasswordInputEvent.PasswordCleared::class.java)
            .withLatestFrom(screenEvents.ofType(Route.SignUpPassword::class.java), passwordInput)
            .flatMap(SubmitStateCombiner(this))
            .share()
    }

    override fun initUseCase() {
        super.initUseCase()

        // Error path: keeps the failed submits as error responses, the input that
        // ServerErrorMapper pairs with the current password value.
        submitState
            .filterVellenorError()
            .run {
                val passwordError = this
                    .withLatestFrom(passwordInput)
                    .let {
                        it.map(ServerErrorMapper)
                    }
                    .let {
                        // The field shows its graded value while the user types; a server error
                        // replaces it until the next keystroke emits a fresh graded value.
                        io.reactivex.rxjava3.core.Observable.merge(passwordInput, it)
                    }

                bindToState(passwordError.map(PasswordValueWrapper), passwordState)

                // The repeat field takes no server errors, only match grading.
                val passwordReError = passwordMatch.map(PasswordReValueWrapper)
                bindToState(passwordReError, passwordReState)

                // Success path: joins the latest route and password to build the profile route,
                // then posts the navigation command.
                submitState
                    .filterSuccess()
                    .withLatestFrom(
                        screenEvents.ofType(Route.SignUpPassword::class.java),
                        passwordInput
                    )
                    .let { it.map(PasswordScreenStateCombiner) }
                    .let { bindToState(it.map(PasswordNavigationMapper), navigationEvents) }
            }
    }

    /**
     * Logs one screen view for each password route event on screenEvents.
     */
    override fun observeRefresh(): io.reactivex.rxjava3.core.Observable<LogEntity> {
        return screenEvents
            .ofType(Route.SignUpPassword::class.java)
            .let { it.map(PasswordScreenNavigator) }
    }
}
