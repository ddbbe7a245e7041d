/*
 * Drives a password-reset email form. Text edits are validated into an input state, and a Dismiss
 * event sends a reset request for the latest input. Input states and request errors go to
 * emailChanges, successes go to dialogEvents as a confirm dialog, and Submit goes to
 * navigationEvents as a back command. The streams are built in init and connected to outputs in
 * initUseCase.
 */
package app.login

import androidx.lifecycle.MutableLiveData
import livedata.SingleLiveEvent as LiveEvent
import app.extensions.filterVellenorError as errors
import app.extensions.successes
import app.nav.NavCommand
import app.repository2.AccountRepository
import app.resources.ResourceProvider
import com.vellenor.widget.VellenorEditText
import com.vellenor.data.remote.model.ResponseResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import app.extensions.withLatestValue as pairWithLatest

class LoginViewModel(
    val accountRepository: AccountRepository,
    val resourcesProvider: ResourceProvider
) : BaseAccountViewModel() {

    val emailChanges = MutableLiveData<UiEffect.Email>()
    val dialogEvents = LiveEvent<UiEffect.ShowConfirmDialog>()
    val navigationEvents = LiveEvent<NavCommand.Back>()

    private val emailInputState: Observable<VellenorEditText.Value>
    val emailCheckResult: Observable<ResponseResult<Unit>>

    init {
        val emailInputs =
            actionRelay.ofType(AccountEvent.EmailTextChanged::class.java)

        // Shared because three streams read it: the merge, withLatestFrom and the error pairing.
        emailInputState = emailInputs
            .map(EmailValidationMapper(this))
            .share()

        // A Dismiss before any email edit is dropped, because withLatestFrom emits only once
        // emailInputState has a value. share lets the success and error branches use one reset
        // request instead of starting one each.
        emailCheckResult = actionRelay.ofType(AccountEvent.Dismiss::class.java)
            .withLatestFrom(emailInputState, BiFunction { _: AccountEvent.Dismiss, value: VellenorEditText.Value -> value })
            .flatMap(EmailCheckMapper(this))
            .share()
    }

    override fun initUseCase() {
        super.initUseCase()

        // Email input, with the error message of a failed check
        bind(
            Observable.merge(
                emailInputState,
                emailCheckResult.errors()
                    .pairWithLatest(emailInputState)
                    .map(ErrorToEmailInputMapper)
            ).map(EmailInputMapper),
            emailChanges
        )

        // Dialogs
        bind(
            emailCheckResult.successes()
                .map(ConfirmDialogMapper(this)),
            dialogEvents
        )

        //Navigation
        bind(
            actionRelay.ofType(AccountEvent.Submit::class.java)
                .map(SubmitMapper),
            navigationEvents
        )

    }
}
