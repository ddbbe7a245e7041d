/*
 * Turns password-screen events from actionRelay and route events from screenEvents into LiveData
 * for three password fields, a confirm button, a layout flag, and finish and back events. Each
 * field's text is mapped to an edit-text state, deduplicated and shared, then merged with request
 * errors and blank-field errors. A Dismiss event, paired with the latest current and new
 * passwords, drives the shared request stream screenState. Its errors mark the fields and its
 * successes fire finishEvent.
 */
package app.account.password

import androidx.lifecycle.MutableLiveData as f0_2
import livedata.SingleLiveEvent as LiveEvent
import app.extensions.chainValue
import app.extensions.debounceOneSecond
import app.extensions.filterVellenorError
import app.extensions.filterSuccess
import app.filter.Predicate2
import app.nav.NavCommand
import app.nav.Route
import app.nav.UiEvent
import io.reactivex.rxjava3.kotlin.withLatestFrom as combineWithInput
import app.repository2.AccountRepository
import app.resources.ResourceProvider
import com.vellenor.R
import com.vellenor.widget.VellenorEditText
import com.vellenor.widget.blankError
import com.vellenor.widget.blankErrorOn

/**
 * Takes the validator that judges non-empty passwords, the repository reloaded before some back
 * navigations, and the source of error strings.
 */
class ChangePasswordViewModel(
    val passwordValidator: Predicate2<String>,
    val accountRepository: AccountRepository,
    val resourcesProvider: ResourceProvider,
) : PasswordBaseViewModel() {

    /**
     * An empty string gives Normal, and text the validator rejects gives Error with the
     * character-rule message; anything else gives Focused. The confirm button counts only Focused
     * as valid, so an empty or rejected field keeps it disabled.
     */
    private fun mapPasswordError(t: String) = when {
        t.isEmpty() -> VellenorEditText.State.Normal
        !passwordValidator.test(t) -> VellenorEditText.State.Error(
            resourcesProvider.getString(R.string.sign_up_password_error_char),
        )
        else -> VellenorEditText.State.Focused
    }

    /**
     * In this class, these holders are filled only by the streams bound in initUseCase.
     */
    val currentPasswordState = f0_2<PasswordInput.CurrentPassword>()
    val newPasswordState = f0_2<PasswordInput.NewPassword>()
    val reNewPasswordState = f0_2<PasswordInput.ReNewPassword>()
    val confirmButtonState = f0_2<PasswordInput.ConfirmButton>()
    val cycleLayoutState = f0_2<PasswordInput.CycleLayout>()
    val finishEvent = LiveEvent<PasswordInput.PasswordReset>()
    val pendingChangeEvent = LiveEvent<NavCommand.Back>()

    /**
     * chainValue gets an empty Normal value, and distinctUntilChanged drops consecutive equal
     * values before they reach the field and button streams.
     */
    private val currentPasswordInput =
        currentPasswordInputFlow().chainValue(VellenorEditText.Value(VellenorEditText.State.Normal, "")).distinctUntilChanged()
    private val newPasswordInput =
        newPasswordInputFlow().chainValue(VellenorEditText.Value(VellenorEditText.State.Normal, "")).distinctUntilChanged()
    private val reNewPasswordInput =
        reNewPasswordInputFlow().chainValue(VellenorEditText.Value(VellenorEditText.State.Normal, "")).distinctUntilChanged()

    /**
     * Each debounced Dismiss is paired with the latest current and new values into a Triple for
     * PasswordMatchCombiner. withLatestFrom drops a Dismiss that arrives before both inputs have a
     * value. share lets the two error streams and the success stream use one upstream subscription
     * rather than one request each.
     */
    private val screenState =
        actionRelay.ofType(PasswordEvent.Dismiss::class.java).debounceOneSecond().combineWithInput(
            currentPasswordInput,
            newPasswordInput,
        ).flatMap { PasswordMatchCombiner(this).apply(it) as io.reactivex.rxjava3.core.Observable<com.vellenor.data.remote.model.ResponseResult<com.vellenor.data.remote.model.response.RefreshTokenResponse>> }
            .share()

    /**
     * share lets the several streams derived from currentPasswordInput read one mapping of its
     * events.
     */
    private fun currentPasswordInputFlow() =
        actionRelay.ofType(PasswordEvent.CurrentPasswordChanged::class.java).map() { t ->
            VellenorEditText.Value(mapPasswordError(t.text), t.text)
        }.share()

    private fun newPasswordInputFlow() =
        actionRelay.ofType(PasswordEvent.NewPasswordChanged::class.java).map() { t ->
            VellenorEditText.Value(mapPasswordError(t.text), t.text)
        }.share()

    // Pairs each re-entered password with the latest new password.
    private fun reNewPasswordInputFlow() =
        io.reactivex.rxjava3.core.Observable.combineLatest(
                actionRelay.ofType(PasswordEvent.ReNewPasswordChanged::class.java),
                actionRelay.ofType(PasswordEvent.NewPasswordChanged::class.java)
            ) { re, new -> Pair(re, new) }.map(PasswordChangeMapper(this),).share()

    /**
     * Whichever merged source emitted last decides what the field shows: the mapped value, a
     * request error copied onto the latest value, or the result of blankErrorOn (driven by focus)
     * or blankError. The next keystroke emits a new mapped value that replaces a shown error.
     */
    private fun buildCurrentPasswordState() =
        io.reactivex.rxjava3.core.Observable.merge(
                currentPasswordInput,
                io.reactivex.rxjava3.core.Observable.merge(
                    screenState.filterVellenorError().map() { it.errorMessage() }
                            .combineWithInput(currentPasswordInput).map() { (errorMessage, currentPassword) ->
                        currentPassword.copy(state = VellenorEditText.State.Error(errorMessage))
                    },
                    blankErrorOn(actionRelay.ofType(PasswordEvent.CurrentPasswordFocusChanged::class.java).map() { it.hasFocus }, 
                            currentPasswordInput.map() { it.text },
                            resourcesProvider.getString(R.string.current_password_blank_message),
                        ),
                    blankError(currentPasswordInput.map() { it.text }, resourcesProvider.getString(R.string.current_password_blank_message)),
                ),
            ).map() { PasswordInput.CurrentPassword(it) }

    /**
     * Same merge as the current-password field, with the new-password blank message.
     */
    private fun buildNewPasswordState() =
        io.reactivex.rxjava3.core.Observable.merge(
                newPasswordInput,
                io.reactivex.rxjava3.core.Observable.merge(
                    screenState.filterVellenorError().map() { it.errorMessage() }
                            .combineWithInput(newPasswordInput).map() { (errorMessage, newPassword) ->
                        newPassword.copy(state = VellenorEditText.State.Error(errorMessage))
                    },
                    blankErrorOn(actionRelay.ofType(PasswordEvent.NewPasswordFocusChanged::class.java).map() { it.hasFocus }, 
                            newPasswordInput.map() { it.text },
                            resourcesProvider.getString(R.string.new_password_blank_message),
                        ),
                    blankError(newPasswordInput.map() { it.text }, resourcesProvider.getString(R.string.new_password_blank_message)),
                ),
            ).map() { PasswordInput.NewPassword(it) }

    /**
     * screenState errors are not merged here, so only the blank checks can override the mapped
     * value.
     */
    private fun buildReNewPasswordState() =
        io.reactivex.rxjava3.core.Observable.merge(
                reNewPasswordInput,
                io.reactivex.rxjava3.core.Observable.merge(
                    blankErrorOn(actionRelay.ofType(PasswordEvent.ReNewPasswordFocusChanged::class.java).map() { it.hasFocus }, 
                            reNewPasswordInput.map() { it.text },
                            resourcesProvider.getString(R.string.re_new_password_blank_message),
                        ),
                    blankError(reNewPasswordInput.map() { it.text }, resourcesProvider.getString(R.string.re_new_password_blank_message)),
                ),
            ).map() { PasswordInput.ReNewPassword(it) }

    override fun initUseCase() {
        super.initUseCase()

        // Each build call creates a new chain over the same shared inputs, so the button below and
        // these holders read the same values.
        bindToState(buildCurrentPasswordState(), currentPasswordState)
        bindToState(buildNewPasswordState(), newPasswordState)
        bindToState(buildReNewPasswordState(), reNewPasswordState)

        // combineLatest stays silent until a route and all three field states have each emitted.
        // After that, any change recomputes the button. Example: current and new Focused with the
        // re-entered field Normal gives enabled false.
        bindToState(
            io.reactivex.rxjava3.core.Observable.combineLatest(
                screenEvents.ofType(Route.PasswordChange::class.java),
                buildCurrentPasswordState(),
                buildNewPasswordState(),
                buildReNewPasswordState(),
            ) { screen, currentPassword, newPassword, reNewPassword ->
                PasswordInput.ConfirmButton(
                    textRes = when (screen) {
                        is Route.PasswordChange.PasswordChangeConfirm -> {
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

        // The flag is true only on PasswordChangeRequest2; each route event publishes it again.
        bindToState(
            screenEvents.ofType(Route.PasswordChange::class.java).map() {
                    it is Route.PasswordChange.PasswordChangeRequest2
                }.map() { PasswordInput.CycleLayout(it) },
            cycleLayoutState,
        )

        // Each successful response produces a new PasswordReset.
        bindToState(
            screenState.filterSuccess().map() { PasswordInput.PasswordReset() },
            finishEvent,
        )

        // A Reset event maps straight to Back, and so does a Submit on PasswordChangeConfirm. A
        // Clear, or a Submit on PasswordChangeRequest2, gives Back once for each fetchAccount
        // emission. withLatestFrom drops a Submit sent before any route has emitted.
        bindToState(
            io.reactivex.rxjava3.core.Observable.merge(
                    actionRelay.ofType(PasswordEvent.Reset::class.java),
                    io.reactivex.rxjava3.core.Observable.merge(
                        actionRelay.ofType(PasswordEvent.Clear::class.java),
                        actionRelay
                            .ofType(PasswordEvent.Submit::class.java)
                            .combineWithInput(
                                screenEvents
                                    .ofType(Route.PasswordChange::class.java)
                            ).filter { (_, screen) -> screen is Route.PasswordChange.PasswordChangeRequest2 }
                    ).flatMap { accountRepository.fetchAccount() },
                    actionRelay
                        .ofType(PasswordEvent.Submit::class.java)
                        .combineWithInput(
                            screenEvents
                                .ofType(Route.PasswordChange::class.java)
                        ).filter { (_, screen) -> screen is Route.PasswordChange.PasswordChangeConfirm },
                ).map() { NavCommand.Back() },
            pendingChangeEvent,
        )
    }

    /**
     * Emits Idle once for each PasswordChangeConfirm route event and ignores other routes.
     */
    override fun observeNavigation(): io.reactivex.rxjava3.core.Observable<UiEvent.Idle> {
        return screenEvents
                .ofType(Route.PasswordChange.PasswordChangeConfirm::class.java).map() { UiEvent.Idle() }
    }
}
