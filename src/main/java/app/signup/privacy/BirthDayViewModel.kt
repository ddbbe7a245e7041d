/*
 * Turns sign-up actions from actionRelay into LiveData for the birthday field, gender choice,
 * error dialog and next button, plus one-off navigation events. A next click with a valid date
 * starts a repository call. That call saves the birthday with the current gender state. Failures
 * feed the birthday state and the dialog. Successes navigate by the route seen on screenEvents. No
 * state is bound until initUseCase runs.
 */
package app.signup.privacy

import androidx.lifecycle.MutableLiveData
import app.analytics.events.LogEntity
import app.extensions.debounceOneSecond as throttleClick
import app.extensions.filterError as failure
import app.extensions.filterErrorMessage as errorMessage
import app.extensions.filterSuccess as success
import app.extensions.pairWithLiveData as withLatestValue
import app.nav.NavCommand
import app.nav.Route
import app.repository2.AccountRepository
import com.vellenor.data.remote.model.ResponseResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.withLatestFrom
import io.reactivex.rxjava3.observables.ConnectableObservable
import livedata.SingleLiveEvent as PublishEvent
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

// 생년월일 입력 화면 ViewModel
class BirthDayViewModel(
    val accountRepository: AccountRepository
) : SignUpPrivacyBaseViewModel() {

    val birthDayUpdateResult = MutableLiveData<SignUpPrivacyState.BirthDayState>()
    /**
     * Gender state; its current value is also read by the save call and by both navigation chains.
     */
    val signUpPrivacyResult = MutableLiveData<SignUpPrivacyState.GenderState>()
    /**
     * Gets failed-save messages, and a value from every birthday edit.
     */
    val dialogStateResult = MutableLiveData<SignUpPrivacyState.ErrorMessage>()
    val resultState = MutableLiveData<SignUpPrivacyState.NextButtonState>()

    /**
     * Sent only after a save succeeds on a FromSns route.
     */
    val navigationEvents = PublishEvent<NavCommand.NavigateToProfile>()
    /**
     * Sent only after a save succeeds on a FromEmail route.
     */
    val privacyEvents = PublishEvent<NavCommand.NavigateToSignUpEmail>()

    // 다음 버튼으로 제출된 생년월일 모델
    val nextClickedModels: ConnectableObservable<SignUpPrivacyBirthDayModel> =
        actionRelay.ofType(SignUpPrivacyAction.NextClicked::class.java)
            .map(BirthDayExtractor)
            .replay(1)

    // 유효한 생년월일이면 현재 선택 값과 함께 서버에 저장
    val privacyUpdateResult: Observable<ResponseResult<Unit>> =
        actionRelay.ofType(SignUpPrivacyAction.NextClicked::class.java)
            .throttleClick()
            .filter { isValidBirthDay(it.model) }
            .withLatestValue(signUpPrivacyResult)
            .flatMap { (action, gender) ->
                accountRepository.updateBirthDayAndGender(action.model.date, gender.type.toString())
            }
            .share()

    // 연도가 있고 월이 1~12 사이이며 실제로 존재하는 날짜인지 확인
    fun isValidBirthDay(model: SignUpPrivacyBirthDayModel): Boolean {
        // A blank or non-numeric year becomes 0 and fails, as does a literal "0".
        val year = model.year.toIntOrNull() ?: 0
        if (year == 0) return false

        val month = model.month.toIntOrNull() ?: 0
        // Month must be 1 to 12: "13" or "x" return false unparsed, while "02" goes on to
        // validateDay.
        return if (month in 1..12) {
            validateDay(model)
        } else {
            false
        }
    }

    // yyyy-MM-dd 형식으로 존재하는 날짜인지 검사
    fun validateDay(model: SignUpPrivacyBirthDayModel): Boolean = runCatching {
        val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Strict parsing makes an impossible date like 2023-02-30 throw instead of rolling over to
        // March 2.
        formatter.isLenient = false
        // The parsed value is discarded; any exception thrown here yields false through
        // runCatching.
        formatter.parse(model.date)
        true
    }.getOrElse { false }

    private fun onBirthDayUpdated(): Observable<SignUpPrivacyState> =
        actionRelay.ofType(SignUpPrivacyAction.BirthDayUpdated::class.java)
            .map(BirthDayStateMapper)

    private fun invalidFromLocal(): Observable<SignUpPrivacyState> =
        actionRelay.ofType(SignUpPrivacyAction.NextClicked::class.java)
            .filter(NextClickedFilter(this))
            .map(BirthDayValidator(this))

    /**
     * Because privacyUpdateResult is shared, this branch, the error messages and both success
     * branches reuse one save request per click.
     */
    private fun invalidFromRemote(): Observable<SignUpPrivacyState> =
        privacyUpdateResult.failure()
            .map(ErrorToStateMapper)

    override fun initUseCase() {
        super.initUseCase()
        // Connecting starts the replay of the last submitted model; the navigation chains'
        // withLatestFrom emits nothing until it has a value.
        nextClickedModels.connect()
        // Edits, local checks and remote failures all write one birthday LiveData, so the newest
        // wins.
        bindToState(
            Observable.merge(onBirthDayUpdated(), invalidFromLocal(), invalidFromRemote())
                .map { it as SignUpPrivacyState.BirthDayState },
            birthDayUpdateResult
        )
        bindToState(
            actionRelay.ofType(SignUpPrivacyAction.GenderClicked::class.java)
                .map(GenderStateMapper)
                .map { it as SignUpPrivacyState.GenderState },
            signUpPrivacyResult
        )
        bind(
            Observable.merge(
                privacyUpdateResult.errorMessage(),
                actionRelay.ofType(SignUpPrivacyAction.BirthDayUpdated::class.java).map(BirthDayUpdatedToEmptyMapper)
            ).map(ErrorMessageMapper).map { it as SignUpPrivacyState.ErrorMessage },
            dialogStateResult
        )
        // Recomputed from whichever side changed: a birthday edit paired with the current gender,
        // or a gender click paired with the current birthday state.
        bindToState(
            Observable.merge(
                actionRelay.ofType(SignUpPrivacyAction.BirthDayUpdated::class.java)
                    .map(BirthDayUpdatedToModelMapper)
                    .withLatestValue(signUpPrivacyResult)
                    .map(NextEnabledChecker(this)),
                actionRelay.ofType(SignUpPrivacyAction.GenderClicked::class.java)
                    .withLatestValue(birthDayUpdateResult)
                    .map(GenderNextEnabledChecker(this))
            ).map { it as Boolean }.map(NextButtonStateMapper).map { it as SignUpPrivacyState.NextButtonState },
            resultState
        )
        // A successful save goes on with the selected gender and the submitted birthday: the email
        // route to the email step, the SNS route to the profile step.
        bindToState(
            privacyUpdateResult.success()
                .withLatestValue(signUpPrivacyResult)
                .withLatestFrom(nextClickedModels, screenEvents.ofType(Route.SignUpPrivacy.FromEmail::class.java))
                .map { (saved, model, route) -> Triple(saved.second, model, route) }
                .map(SignUpPrivacyNavigationMapper)
                .map { it as NavCommand.NavigateToSignUpEmail },
            privacyEvents
        )
        // Counterpart of the chain above; it emits only once a FromSns route event has arrived,
        // then sends profile navigation.
        bindToState(
            privacyUpdateResult.success()
                .withLatestValue(signUpPrivacyResult)
                .withLatestFrom(nextClickedModels, screenEvents.ofType(Route.SignUpPrivacy.FromSns::class.java))
                .map { (saved, model, route) -> Triple(saved.second, model, route) }
                .map(SignUpPrivacyCompleteMapper)
                .map { it as NavCommand.NavigateToProfile },
            navigationEvents
        )
    }

    /**
     * Each SignUpPrivacy route event becomes a log entity.
     */
    override fun observeRefresh(): Observable<LogEntity> =
        screenEvents.ofType(Route.SignUpPrivacy::class.java).map(SignUpPrivacyViewEventMapper)
}
