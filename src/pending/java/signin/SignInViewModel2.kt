package signin

import androidx.lifecycle.MutableLiveData

import com.vellenor.R
import com.vellenor.widget.VellenorEditText
import com.vellenor.widget.blankError
import com.vellenor.widget.blankErrorOn

import extensions.filterManhwakyungError
import extensions.filterSuccess
import extensions.startWithValue
import extensions.takeLatestFrom

import io.reactivex.rxjava3.core.Observable

import livedata.SingleLiveEvent

import app.nav.ActivityEvent
import app.nav.NavCommand
import app.nav.Route
import app.nav.UiEvent

import app.analytics.events.AmplitudeEventEntity

import app.resources.ResourceProvider
import app.repository2.AccountRepository

import rx.withLatestFrom

class SignInViewModel2(
    val accountRepository: AccountRepository,
    val resourcesProvider: ResourceProvider,
) : SignInEventBase() {

    val emailError = MutableLiveData<SignInState.EmailState>()
    val passwordError = MutableLiveData<SignInState.PasswordState>()
    val signInMessage =
        MutableLiveData<SignInState.ErrorMessageState>()
    val errorDialog = SingleLiveEvent<SignInState.ErrorDialogState>()
    val navigation = SingleLiveEvent<NavCommand.Navigate>()
    val signUpNavigation = SingleLiveEvent<NavCommand.Start>()
    val passwordExpiredNavigation = SingleLiveEvent<NavCommand.Replace>()

    /**
     * share() sits before startWithValue, so every subscriber first gets an empty Normal value.
     * withLatestFrom and takeLatestFrom then have a value even when Submit comes before any
     * typing, so a blank submit still shows the blank error. distinctUntilChanged drops repeated
     * identical values.
     */
    val emailField: Observable<VellenorEditText.Value> =
        uiEvents.ofType(SignInEvent.EmailChanged::class.java)
            .map {
                VellenorEditText.Value(VellenorEditText.State.Normal, it.email)
            }
            .share()
            .startWithValue(VellenorEditText.Value(VellenorEditText.State.Normal, ""))
            .distinctUntilChanged()
    /**
     * Same layout as emailField: a shared upstream, an empty Normal start value for each
     * subscriber, and repeats dropped.
     */
    val passwordField: Observable<VellenorEditText.Value> =
        uiEvents.ofType(SignInEvent.PasswordChanged::class.java)
            .map {
                VellenorEditText.Value(VellenorEditText.State.Normal, it.password)
            }
            .share()
            .startWithValue(VellenorEditText.Value(VellenorEditText.State.Normal, ""))
            .distinctUntilChanged()

    // Signs in only when both fields hold text.
    val requestSignIn =
        uiEvents.ofType(SignInEvent.SubmitEvent::class.java)
            .withLatestFrom(emailField, passwordField)
            .filter { (_, email, password) ->
                email.value.isNotBlank() && password.value.isNotBlank()
            }
            .concatMap { (_, email, password) ->
                accountRepository.signInWithEmail(email.value, password.value)
            }
            .share()

    /**
     * Runs only after a successful sign-in. A failed expiry check emits nothing, so neither
     * navigation fires. Because requestSignIn is shared, this and the other subscribers reuse one
     * sign-in call per submit instead of each starting their own. concatMap keeps the checks in
     * submit order.
     */
    val checkPasswordExpired =
        requestSignIn
            .filterSuccess()
            .concatMap { accountRepository.requestCheckPasswordExpired() }
            .filterSuccess()
            .share()

    /**
     * Toasts only failed sign-ins with a non-empty message. The same failure may also reach
     * signInMessage or errorDialog.
     */
    override fun observeLoading(): Observable<UiEvent.ShowToast> =
        requestSignIn
            .filterManhwakyungError()
            .filter { !it.message.isNullOrEmpty() }
            .map { it.message.orEmpty() }
            .map { UiEvent.ShowToast(it) }

    // Marks the email field as blank when the form is submitted without one.
    fun emailChanges(): Observable<VellenorEditText.Value> =
        uiEvents.ofType(SignInEvent.SubmitEvent::class.java)
            .takeLatestFrom(emailField)
            .filter { it.value.isBlank() }
            .map {
                VellenorEditText.Value(
                    VellenorEditText.State.Error(
                        resourcesProvider.getString(R.string.email_blank_message),
                    ),
                    it.value,
                )
            }

    // Marks the password field as blank when the form is submitted without one.
    fun passwordChanges(): Observable<VellenorEditText.Value> =
        uiEvents.ofType(SignInEvent.SubmitEvent::class.java)
            .takeLatestFrom(passwordField)
            .filter { it.value.isBlank() }
            .map {
                VellenorEditText.Value(
                    VellenorEditText.State.Error(
                        resourcesProvider.getString(R.string.password_blank_message),
                    ),
                    it.value,
                )
            }

    /**
     * emailChanges() and passwordChanges() are called again below for signInMessage, and each call
     * builds a separate chain.
     */
    override fun initUseCase() {
        super.initUseCase()

        // Three sources of the blank error: a blank submit, a focus change on a blank field, and
        // blankError on the value stream.
        val emailErrors = Observable.merge(
            emailChanges(),
            blankErrorOn(
                uiEvents.ofType(SignInEvent.EmailFocusChanged::class.java).map { it.hasFocus },
                emailField.map { it.value },
                resourcesProvider.getString(R.string.email_blank_message),
            ),
            blankError(
                emailField.map { it.value },
                resourcesProvider.getString(R.string.email_blank_message),
            ),
        )
        bind(
            Observable.merge(
                emailField,
                emailErrors,
                // On create a blank field is shown in its normal state.
                activityEvents.ofType(ActivityEvent.OnCreate::class.java)
                    .takeLatestFrom(emailField)
                    .filter { it.value.isBlank() }
                    .map { VellenorEditText.Value(VellenorEditText.State.Normal, it.value) },
            ).map { SignInState.EmailState(it) },
            emailError,
        )

        val passwordErrors = Observable.merge(
            passwordChanges(),
            blankErrorOn(
                uiEvents.ofType(SignInEvent.PasswordFocusChanged::class.java).map { it.hasFocus },
                passwordField.map { it.value },
                resourcesProvider.getString(R.string.password_blank_message),
            ),
            blankError(
                passwordField.map { it.value },
                resourcesProvider.getString(R.string.password_blank_message),
            ),
        )
        bind(
            Observable.merge(
                passwordField,
                passwordErrors,
                activityEvents.ofType(ActivityEvent.OnCreate::class.java)
                    .takeLatestFrom(passwordField)
                    .filter { it.value.isBlank() }
                    .map { VellenorEditText.Value(VellenorEditText.State.Normal, it.value) },
            ).map { SignInState.PasswordState(it) },
            passwordError,
        )

        // Errors without a code go to the inline message. Errors with a null or empty message emit
        // "", so one with neither a code nor a message emits "" twice. The cast to State.Error
        // holds because emailChanges and passwordChanges only emit Error states.
        bind(
            Observable.merge(
                requestSignIn
                    .filterManhwakyungError()
                    .filter { it.code == null }
                    .map { it.message.orEmpty() },
                requestSignIn
                    .filterManhwakyungError()
                    .filter { it.message.isNullOrEmpty() }
                    .map { "" },
                Observable.merge(emailChanges(), passwordChanges())
                    .map { (it.state as VellenorEditText.State.Error).message },
            ).map { SignInState.ErrorMessageState(it) },
            signInMessage,
        )

        // Errors with a code go to the dialog instead of the inline message. An empty message
        // gives an empty dialog text.
        bind(
            requestSignIn
                .filterManhwakyungError()
                .filter { it.code != null }
                .map { it.message.orEmpty() }
                .map { SignInState.ErrorDialogState(it) },
            errorDialog,
        )

        // Only a non-expired password leads to Main. The expired case is handled by
        // passwordExpiredNavigation below.
        bind(
            checkPasswordExpired
                .filter { !it.expired }
                .map { NavCommand.Navigate(Route.Main, true) },
            navigation,
        )

        bind(
            uiEvents.ofType(SignInEvent.SignUpClick::class.java)
                .map { Route.Blank }
                .map { NavCommand.Start(it) },
            signUpNavigation,
        )

        bind(
            checkPasswordExpired
                .filter { it.expired }
                .map { NavCommand.Replace(Route.Password.Expired) },
            passwordExpiredNavigation,
        )
    }

    /**
     * Logs "complete_signup" on the same condition that navigates to Main, so it fires once per
     * successful, non-expired sign-in.
     */
    override fun observeBannerEvents(): Observable<AmplitudeEventEntity> = Observable.mergeArray(
        checkPasswordExpired
            .filter { !it.expired }
            .map { NavCommand.Navigate(Route.Main, true) }
            .map {
                AmplitudeEventEntity(
                    AmplitudeEventEntity.EventCategory.LoginSignup,
                    "complete_signup",
                )
            },
    )
}
