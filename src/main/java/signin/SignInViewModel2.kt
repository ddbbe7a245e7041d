/*
 * Turns sign-in screen events from actionRelay into field states, a sign-in request, messages,
 * dialogs and navigation, each delivered through LiveData. Typed email and password become field
 * streams, and a submit reads the latest of both to call signInWithEmail. A successful sign-in
 * triggers a password-expiry check, and its result picks between going back from login and opening
 * password change. initUseCase connects each stream to its LiveData with bind, so nothing reaches
 * those LiveData until it has run; requestSignIn and checkPasswordExpired are shared so their many
 * subscribers reuse one upstream subscription while it is active.
 */
package signin

import app.extensions.filterSuccess
import androidx.lifecycle.MutableLiveData

import com.vellenor.R
import com.vellenor.widget.VellenorEditText
import com.vellenor.widget.blankError
import com.vellenor.widget.blankErrorOn

import app.extensions.filterVellenorError
import app.extensions.successes

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function3

import livedata.SingleLiveEvent

import app.nav.ActivityEvent
import app.nav.NavCommand
import app.nav.Route
import app.nav.UiEvent

import app.analytics.events.AmplitudeEventEntity

import app.resources.ResourceProvider
import app.repository2.AccountRepository

class SignInViewModel2(
    val accountRepository: AccountRepository,
    val resourcesProvider: ResourceProvider,
) : SignInEventBase() {

    /**
     * Receives the whole email field state, not only errors: plain typed values, error values and
     * the on-create reset are all wrapped in SignInState.Email.
     */
    val emailError = MutableLiveData<SignInState.Email>()
    val passwordError = MutableLiveData<SignInState.Password>()
    val signInMessage =
        MutableLiveData<SignInState.ErrorMessage>()
    val errorDialog = SingleLiveEvent<SignInState.SignInErrorWithChangePasswordDialog>()
    val navigation = SingleLiveEvent<NavCommand.Back>()
    val signUpNavigation = SingleLiveEvent<NavCommand.NavigateToPasswordFind>()
    val passwordExpiredNavigation = SingleLiveEvent<NavCommand.NavigateToPasswordChange>()

    /**
     * The start item gives every subscriber an empty Normal value at once, so withLatestFrom in a
     * submit already has an email before anything is typed. Because share sits before
     * startWithItem, each subscriber gets its own start item while the mapping upstream is shared.
     * distinctUntilChanged then drops a value equal to the one before it.
     */
    val emailField: Observable<VellenorEditText.Value> =
        actionRelay.ofType(SignInEvent.Email::class.java)
            .map {
                VellenorEditText.Value(VellenorEditText.State.Normal, it.email)
            }
            .share()
            .startWithItem(VellenorEditText.Value(VellenorEditText.State.Normal, ""))
            .distinctUntilChanged()
    val passwordField: Observable<VellenorEditText.Value> =
        actionRelay.ofType(SignInEvent.Password::class.java)
            .map {
                VellenorEditText.Value(VellenorEditText.State.Normal, it.password)
            }
            .share()
            .startWithItem(VellenorEditText.Value(VellenorEditText.State.Normal, ""))
            .distinctUntilChanged()

    // Signs in only when both fields hold text.
    val requestSignIn =
        actionRelay.ofType(SignInEvent.SubmitEvent::class.java)
            .withLatestFrom(emailField, passwordField, Function3 { submit: SignInEvent.SubmitEvent, email: VellenorEditText.Value, password: VellenorEditText.Value -> Triple(submit, email, password) })
            .filter { (_, email, password) ->
                email.text.isNotBlank() && password.text.isNotBlank()
            }
            .concatMap { (_, email, password) ->
                accountRepository.signInWithEmail(email.text, password.text)
            }
            .share()

    /**
     * concatMap queues the checks in sign-in order. A failed check is dropped by the second
     * filterSuccess, so neither navigation below fires for it.
     */
    val checkPasswordExpired =
        requestSignIn
            .filterSuccess()
            .concatMap { accountRepository.checkPasswordExpired() }
            .filterSuccess()
            .share()

    /**
     * Only sign-in errors with a non-null, non-empty message become a toast; orEmpty here just
     * turns the nullable message into a String.
     */
    override fun observeLoading(): Observable<UiEvent.ShowToast> =
        requestSignIn
            .filterVellenorError()
            .filter { !it.message.isNullOrEmpty() }
            .map { it.message.orEmpty() }
            .map { UiEvent.ShowToast(it) }

    // Marks the email field as blank when the form is submitted without one.
    fun emailChanges(): Observable<VellenorEditText.Value> =
        actionRelay.ofType(SignInEvent.SubmitEvent::class.java)
            .withLatestFrom(emailField, BiFunction { _: SignInEvent.SubmitEvent, email: VellenorEditText.Value -> email })
            .filter(NonBlankEmailPredicate)
            .map(EmailBlankErrorMapper(this))
            .map { it as VellenorEditText.Value }

    // Marks the password field as blank when the form is submitted without one.
    fun passwordChanges(): Observable<VellenorEditText.Value> =
        actionRelay.ofType(SignInEvent.SubmitEvent::class.java)
            .withLatestFrom(passwordField, BiFunction { _: SignInEvent.SubmitEvent, password: VellenorEditText.Value -> password })
            .filter(NonBlankPasswordPredicate)
            .map(PasswordBlankErrorMapper(this))
            .map { it as VellenorEditText.Value }

    /**
     * Each bind below pairs one derived stream with the LiveData the view observes.
     */
    override fun initUseCase() {
        super.initUseCase()

        // The same blank message string goes to both the focus-based and the text-based blank
        // checks, so the view shows one wording whichever source fires.
        val emailErrors = Observable.merge(
            emailChanges(),
            blankErrorOn(
                actionRelay.ofType(SignInEvent.EmailFocusChanged::class.java).map { FocusFlagMapper.apply(it) as Boolean },
                emailField.map { EmailTextMapper.apply(it) as String },
                resourcesProvider.getString(R.string.email_blank_message),
            ),
            blankError(
                emailField.map { EmailTextMapper.apply(it) as String },
                resourcesProvider.getString(R.string.email_blank_message),
            ),
        )
        // All three sources feed one LiveData, so whichever emits last decides the state: typing
        // after an error replaces the error with a Normal value.
        bind(
            Observable.merge(
                emailField,
                emailErrors,
                // On create a blank field is shown in its normal state.
                lifecycleRelay.ofType(ActivityEvent.OnCreate::class.java)
                    .withLatestFrom(emailField, BiFunction { _: ActivityEvent.OnCreate, email: VellenorEditText.Value -> email })
                    .filter { it.text.isBlank() }
                    .map { VellenorEditText.Value(VellenorEditText.State.Normal, it.text) },
            ).map { SignInState.Email(it) },
            emailError,
        )

        val passwordErrors = Observable.merge(
            passwordChanges(),
            blankErrorOn(
                actionRelay.ofType(SignInEvent.PasswordFocusChanged::class.java).map { PasswordFocusFlagMapper.apply(it) as Boolean },
                passwordField.map { PasswordTextMapper.apply(it) as String },
                resourcesProvider.getString(R.string.password_blank_message),
            ),
            blankError(
                passwordField.map { PasswordTextMapper.apply(it) as String },
                resourcesProvider.getString(R.string.password_blank_message),
            ),
        )
        bind(
            Observable.merge(
                passwordField,
                passwordErrors,
                lifecycleRelay.ofType(ActivityEvent.OnCreate::class.java)
                    .withLatestFrom(passwordField, BiFunction { _: ActivityEvent.OnCreate, password: VellenorEditText.Value -> password })
                    .filter { it.text.isBlank() }
                    .map { VellenorEditText.Value(VellenorEditText.State.Normal, it.text) },
            ).map { PasswordStateMapper.apply(it) as SignInState.Password },
            passwordError,
        )

        // The third source casts each blank-field value's state to Error, so emailChanges and
        // passwordChanges must only emit Error-state values or the cast throws. An error with a
        // null code and a null message passes both of the first two filters and posts "" twice.
        bind(
            Observable.merge(
                requestSignIn
                    .filterVellenorError()
                    .filter { it.code == null }
                    .map { it.message.orEmpty() },
                requestSignIn
                    .filterVellenorError()
                    .filter { it.message.isNullOrEmpty() }
                    .map { "" },
                Observable.merge(emailChanges(), passwordChanges())
                    .map { (it.state as VellenorEditText.State.Error).errorMessage },
            ).map { SignInState.ErrorMessage(it) },
            signInMessage,
        )

        // Errors with a code go to the dialog instead of the message line. An error with a code
        // and an empty message reaches both: the dialog with "" and signInMessage with "" through
        // the empty-message branch.
        bind(
            requestSignIn
                .filterVellenorError()
                .filter { it.code != null }
                .map { it.message.orEmpty() }
                .map { SignInErrorDialogMapper(this).apply(it) as SignInState.SignInErrorWithChangePasswordDialog },
            errorDialog,
        )

        // The expiry result splits in two. A result that is not expired leaves the screen back to
        // Login, and the block at the end of initUseCase opens password change for one that is.
        bind(
            checkPasswordExpired
                .filter { !it.expired }
                .map { NavCommand.Back(Route.Login, true) },
            navigation,
        )

        // A cancel is first mapped to Route.Blank, then wrapped and cast to the password-find
        // command; the cast throws if ActionWrapMapper returns another type.
        bind(
            actionRelay.ofType(SignInEvent.CancelEvent::class.java)
                .map { Route.Blank }
                .map { ActionWrapMapper.apply(it) as NavCommand.NavigateToPasswordFind },
            signUpNavigation,
        )

        bind(
            checkPasswordExpired
                .filter { it.expired }
                .map { NavCommand.NavigateToPasswordChange(Route.PasswordChange.PasswordChangeRequest2) },
            passwordExpiredNavigation,
        )
    }

    /**
     * Uses the same not-expired condition as the navigation back to Login, so "complete_signup" is
     * logged once for each such result. The NavCommand built in between is discarded by the next
     * map.
     */
    override fun observeBannerEvents(): Observable<AmplitudeEventEntity> = Observable.mergeArray(
        checkPasswordExpired
            .filter { !it.expired }
            .map { NavCommand.Back(Route.Login, true) }
            .map {
                AmplitudeEventEntity(
                    AmplitudeEventEntity.EventCategory.LoginSignup,
                    "complete_signup",
                )
            },
    )
}
