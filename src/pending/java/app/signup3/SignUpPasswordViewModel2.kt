package app.signup3

import app.analytics.events.LogEntity
import app.extensions.filterVellenorError
import app.extensions.filterSuccess
import app.filter.Predicate2
import app.nav.NavCommand
import app.nav.Route
import app.network.ApiResult
import app.repository2.AccountRepository
import app.resources.ResourceProvider
import app.rx.withLatestFrom
import app.ui.CommentReplyTextWatcher
import androidx.lifecycle.f0_2
import com.vellenor.widget.VellenorEditText
import ru.b0_2
import ru.x_2

class SignUpPasswordViewModel2 constructor(
    val passwordCharRule: Predicate2<String>,
    val passwordLengthRule: Predicate2<String>,
    val accountRepository: AccountRepository,
    val resourcesProvider: ResourceProvider
) : PasswordBaseViewModel() {
    val passwordState = f0_2<PasswordFieldState.Password>()
    val passwordReState = f0_2<PasswordFieldState.PasswordRe>()
    val navigationEvents = CommentReplyTextWatcher<NavCommand.NavigateToProfile>()

    val passwordInput: b0_2<VellenorEditText.Value>
    val passwordMatch: b0_2<VellenorEditText.Value>
    val submitState: b0_2<ApiResult<Boolean>>

    init {
        passwordInput = PasswordCharValidator(this)
            .let { x_2(actions.s(PasswordInputEvent.PasswordTextChanged::class.java), it) }
            .u()
        passwordMatch = PasswordMatchValidator(this)
            .let {
                x_2(
                    gu
                        .j_2
                        .d(
                            actions.s(PasswordInputEvent.PasswordReTextChanged::class.java),
                            actions.s(PasswordInputEvent.PasswordTextChanged::class.java),
                            iu.b_2 { t1, t2 -> t1 to t2 }
                        ),
                    it
                )
            }
            .u()
        submitState = actions
            .s(PasswordInputEvent.PasswordCleared::class.java)
            .withLatestFrom(routes.s(Route.SignUpPassword::class.java), passwordInput)
            .x(SubmitStateCombiner(this))
            .u()
    }

    override fun initUseCase() {
        // The base setup runs first, before these bindings are made.
        super.initUseCase()

        submitState
            .filterVellenorError()
            .run {
                // Each server error is paired with the current input, so the error value keeps
                // what the user typed.
                val passwordError = this
                    .withLatestFrom(passwordInput)
                    .let {
                        x_2(it, ServerErrorMapper)
                    }
                    .let {
                        gu.j_2.n(passwordInput, it)
                    }

                bindToState(x_2(passwordError, PasswordValueWrapper), passwordState)

                val passwordReError = x_2(passwordMatch, PasswordReValueWrapper)
                bindToState(passwordReError, passwordReState)

                // This is the submitState property, not the error-filtered receiver. Only
                // successful results move on to navigation.
                submitState
                    .filterSuccess()
                    .withLatestFrom(
                        routes.s(Route.SignUpPassword::class.java),
                        passwordInput
                    )
                    .let { x_2(it, PasswordScreenStateCombiner) }
                    .let { bindToState(x_2(it, PasswordNavigationMapper), navigationEvents) }
            }
    }

    override fun observeRefresh(): gu.j_2<LogEntity> {
        // Each password-screen route emits the screen's view log.
        return routes
            .s(Route.SignUpPassword::class.java)
            .let { x_2(it, PasswordScreenNavigator) }
    }
}
