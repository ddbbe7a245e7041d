package app.account.password

import androidx.lifecycle.f0_2
import app.core.AppUtils
import app.event.LiveEvent
import app.extensions.chainValue
import app.extensions.debounceOneSecond
import app.extensions.filterVellenorError
import app.extensions.filterSuccess
import app.filter.Predicate2
import app.nav.NavCommand
import app.nav.Route
import app.nav.UiEvent
import app.reactive.combineWithInput
import app.reactive.combineWithInputs
import app.repository2.AccountRepository
import app.resources.ResourceProvider
import com.vellenor.R
import com.vellenor.widget.VellenorEditText
import com.vellenor.widget.mapWithErrorText
import com.vellenor.widget.zipWithErrorText

class ChangePasswordViewModel(
    private val passwordValidator: Predicate2<String>,
    private val accountRepository: AccountRepository,
    private val resourcesProvider: ResourceProvider,
) : PasswordBaseViewModel() {

    /**
     * Blank text maps to Normal, so an empty field shows no error. Only text that passes the
     * validator becomes Focused, which the confirm button treats as valid.
     */
    private fun mapPasswordError(t: String) = when {
        t.isEmpty() -> VellenorEditText.State.Normal
        !passwordValidator.test(t) -> VellenorEditText.State.Error(
            resourcesProvider.getString(R.string.sign_up_password_error_char),
        )
        else -> VellenorEditText.State.Focused
    }

    val currentPasswordState = f0_2<PasswordInput.CurrentPassword>()
    val newPasswordState = f0_2<PasswordInput.NewPassword>()
    val reNewPasswordState = f0_2<PasswordInput.ReNewPassword>()
    val confirmButtonState = f0_2<PasswordInput.ConfirmButton>()
    val cycleLayoutState = f0_2<PasswordInput.CycleLayout>()
    val finishEvent = LiveEvent<PasswordInput.PasswordReset>()
    val pendingChangeEvent = LiveEvent<NavCommand.Back>()

    /**
     * Each input starts from an empty Normal value, so a field nobody has typed in still has a
     * value and is never Focused.
     */
    private val currentPasswordInput =
        ru.h_2(chainValue(currentPasswordInputFlow(), VellenorEditText.Value(VellenorEditText.State.Normal, "")))
    private val newPasswordInput =
        ru.h_2(chainValue(newPasswordInputFlow(), VellenorEditText.Value(VellenorEditText.State.Normal, "")))
    private val reNewPasswordInput =
        ru.h_2(chainValue(reNewPasswordInputFlow(), VellenorEditText.Value(VellenorEditText.State.Normal, "")))

    /**
     * Dismiss actions are debounced before being combined with the current and new password
     * inputs. PasswordMatchCombiner turns them into the result that drives the error, finish and
     * field states.
     */
    private val screenState =
        combineWithInputs(
            actionRelay.s(PasswordEvent.Dismiss::class.java).debounceOneSecond(),
            currentPasswordInput,
            newPasswordInput,
        ).x(PasswordMatchCombiner(this))
            .u()

    private fun currentPasswordInputFlow() =
        ru.x_2(actionRelay.s(PasswordEvent.CurrentPasswordChanged::class.java)) { t ->
            VellenorEditText.Value(mapPasswordError(t.text), t.text)
        }.u()

    private fun newPasswordInputFlow() =
        ru.x_2(actionRelay.s(PasswordEvent.NewPasswordChanged::class.java)) { t ->
            VellenorEditText.Value(mapPasswordError(t.text), t.text)
        }.u()

    // Pairs each re-entered password with the latest new password.
    private fun reNewPasswordInputFlow() =
        ru.x_2(
            gu.j_2.d(
                actionRelay.s(PasswordEvent.ReNewPasswordChanged::class.java),
                actionRelay.s(PasswordEvent.NewPasswordChanged::class.java)
            ) { re, new -> Pair(re, new) },
            PasswordChangeMapper(this),
        ).u()

    /**
     * Errors from screenState become string resources and are shown on the current-password field
     * with its present text. Focus changes and blank text both show the blank-password message.
     */
    private fun buildCurrentPasswordState() =
        ru.x_2(
            gu.j_2.n(
                currentPasswordInput,
                gu.j_2.o(
                    ru.x_2(
                        ru.x_2(
                            ru.m_2(filterVellenorError(screenState)) { AppUtils.getCompletionHandler(it.throwable) }
                        ) { it.stringRes }
                            .combineWithInput(currentPasswordInput)
                    ) { (errorMessage, currentPassword) ->
                        currentPassword.withError(VellenorEditText.State.Error(errorMessage))
                    },
                    ru.x_2(actionRelay.s(PasswordEvent.CurrentPasswordFocusChanged::class.java)) { it.hasFocus }
                        .zipWithErrorText(
                            ru.x_2(currentPasswordInput) { it.text },
                            resourcesProvider.getString(R.string.current_password_blank_message),
                        ),
                    ru.x_2(currentPasswordInput) { it.text }
                        .mapWithErrorText(resourcesProvider.getString(R.string.current_password_blank_message)),
                ),
            )
        ) { PasswordInput.CurrentPassword(it) }

    /**
     * Same shape as the current-password state, but errors from screenState are attached to the
     * new-password field and use their own blank message.
     */
    private fun buildNewPasswordState() =
        ru.x_2(
            gu.j_2.n(
                newPasswordInput,
                gu.j_2.o(
                    ru.x_2(
                        ru.x_2(
                            ru.m_2(filterVellenorError(screenState)) { AppUtils.getCompletionHandler(it.throwable) }
                        ) { it.stringRes }
                            .combineWithInput(newPasswordInput)
                    ) { (errorMessage, newPassword) ->
                        newPassword.withError(VellenorEditText.State.Error(errorMessage))
                    },
                    ru.x_2(actionRelay.s(PasswordEvent.NewPasswordFocusChanged::class.java)) { it.hasFocus }
                        .zipWithErrorText(
                            ru.x_2(newPasswordInput) { it.text },
                            resourcesProvider.getString(R.string.new_password_blank_message),
                        ),
                    ru.x_2(newPasswordInput) { it.text }
                        .mapWithErrorText(resourcesProvider.getString(R.string.new_password_blank_message)),
                ),
            )
        ) { PasswordInput.NewPassword(it) }

    /**
     * The re-entry field takes no error from screenState. Only blank-field messages apply here,
     * and a mismatch is handled by PasswordChangeMapper.
     */
    private fun buildReNewPasswordState() =
        ru.x_2(
            gu.j_2.n(
                reNewPasswordInput,
                gu.j_2.n(
                    ru.x_2(actionRelay.s(PasswordEvent.ReNewPasswordFocusChanged::class.java)) { it.hasFocus }
                        .zipWithErrorText(
                            ru.x_2(reNewPasswordInput) { it.text },
                            resourcesProvider.getString(R.string.re_new_password_blank_message),
                        ),
                    ru.x_2(reNewPasswordInput) { it.text }
                        .mapWithErrorText(resourcesProvider.getString(R.string.re_new_password_blank_message)),
                ),
            )
        ) { PasswordInput.ReNewPassword(it) }

    /**
     * The base setup runs first, before any bindings.
     */
    override fun initUseCase() {
        super.initUseCase()

        // Each build call creates a new chain, so the confirm-button binding below works on its
        // own copies of these states.
        bindToState(buildCurrentPasswordState(), currentPasswordState)
        bindToState(buildNewPasswordState(), newPasswordState)
        bindToState(buildReNewPasswordState(), reNewPasswordState)

        // The button is enabled only while all three fields are Focused. One blank (Normal) or
        // invalid (Error) field disables it.
        bindToState(
            gu.j_2.c(
                screenEvents.s(Route.PasswordChange::class.java),
                buildCurrentPasswordState(),
                buildNewPasswordState(),
                buildReNewPasswordState(),
            ) { screen, currentPassword, newPassword, reNewPassword ->
                PasswordInput.ConfirmButton(
                    textRes = when (screen) {
                        is Route.PasswordChange.PasswordChangeConfirm -> {
                            // The when must stay exhaustive, so a new PasswordChange route needs a
                            // label here.
                            R.string.confirm
                        }
                        is Route.PasswordChange.PasswordChangeRequest2 -> {
                            R.string.change_complete
                        }
                    },
                    enabled = currentPassword.value.state is VellenorEditText.State.Focused &&
                        newPassword.value.state is VellenorEditText.State.Focused &&
                        reNewPassword.value.state is VellenorEditText.State.Focused,
                )
            },
            confirmButtonState,
        )

        // The cycle layout is visible only on the PasswordChangeRequest2 step.
        bindToState(
            ru.x_2(
                ru.x_2(screenEvents.s(Route.PasswordChange::class.java)) {
                    it is Route.PasswordChange.PasswordChangeRequest2
                }
            ) { PasswordInput.CycleLayout(it) },
            cycleLayoutState,
        )

        // Every success from screenState emits a fresh PasswordReset.
        bindToState(
            ru.x_2(filterSuccess(screenState)) { PasswordInput.PasswordReset() },
            finishEvent,
        )

        // Reset goes straight back. Clear, or Submit on PasswordChangeRequest2, refetches the
        // account first. Submit on PasswordChangeConfirm goes back without a fetch.
        bindToState(
            ru.x_2(
                gu.j_2.o(
                    actionRelay.s(PasswordEvent.Reset::class.java),
                    gu.j_2.n(
                        actionRelay.s(PasswordEvent.Clear::class.java),
                        actionRelay
                            .s(PasswordEvent.Submit::class.java)
                            .combineWithInput(
                                screenEvents
                                    .s(Route.PasswordChange.PasswordChangeRequest2::class.java)
                            )
                    ).x { accountRepository.fetchAccount() },
                    actionRelay
                        .s(PasswordEvent.Submit::class.java)
                        .combineWithInput(
                            screenEvents
                                .s(Route.PasswordChange.PasswordChangeConfirm::class.java)
                        ),
                )
            ) { NavCommand.Back() },
            pendingChangeEvent,
        )
    }

    /**
     * Only the PasswordChangeConfirm route produces an Idle navigation event.
     */
    override fun observeNavigation(): gu.j_2<UiEvent.Idle> {
        return ru.x_2(
            screenEvents
                .s(Route.PasswordChange.PasswordChangeConfirm::class.java)
        ) { UiEvent.Idle() }
    }
}
