package app.signup.privacy

import androidx.lifecycle.MutableLiveData
import app.event.PublishEvent
import app.extensions.errorMessage
import app.extensions.failure
import app.extensions.mapToLatestValue
import app.extensions.success
import app.extensions.throttleClick
import app.extensions.withLatestValue
import app.nav.NavCommand
import app.nav.Route
import app.nav.ScreenEvent
import app.repository2.AccountRepository
import app.rx.combineWhen
import com.vellenor.data.remote.model.ResponseResult
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.observables.ConnectableObservable
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

// 생년월일 입력 화면 ViewModel
@HiltViewModel
class BirthDayViewModel @Inject constructor(
    val accountRepository: AccountRepository
) : SignUpPrivacyBaseViewModel() {

    val birthDayUpdateResult = MutableLiveData<SignUpPrivacyState.BirthDayState>()
    /**
     * This holds the latest selected gender, whose type is sent with the birthday on save.
     */
    val signUpPrivacyResult = MutableLiveData<SignUpPrivacyState.NextButtonState>()
    val dialogStateResult = MutableLiveData<SignUpPrivacyState.ErrorMessageState>()
    val resultState = MutableLiveData<SignUpPrivacyState.GenderState>()

    val navigationEvents = PublishEvent<NavCommand.NavigateToProfile>()
    val privacyEvents = PublishEvent<NavCommand.NavigateToSignUpEmail>()

    // 다음 버튼으로 제출된 생년월일 모델
    val nextClickedModels: ConnectableObservable<SignUpPrivacyBirthDayModel> =
        action<SignUpPrivacyAction.NextClicked>()
            .map(BirthDayExtractor)
            .publish()

    // 유효한 생년월일이면 현재 선택 값과 함께 서버에 저장
    val privacyUpdateResult: Observable<ResponseResult<Unit>> =
        action<SignUpPrivacyAction.NextClicked>()
            .throttleClick()
            .filter { isValidBirthDay(it.model) }
            .withLatestValue(signUpPrivacyResult)
            .flatMap { (action, nextButton) ->
                accountRepository.updateSignUpPrivacy(action.model.date, nextButton.type.toString())
            }

    // 연도가 있고 월이 1~12 사이이며 실제로 존재하는 날짜인지 확인
    private fun isValidBirthDay(model: SignUpPrivacyBirthDayModel): Boolean {
        // A blank or non-numeric year becomes 0 and is rejected, so year 0 counts as missing.
        val year = model.year.toIntOrNull() ?: 0
        if (year == 0) return false

        val month = model.month.toIntOrNull() ?: 0
        // A non-numeric month becomes 0 and fails here, before any date parsing.
        return if (month in 1..12) {
            isValidDate(model)
        } else {
            false
        }
    }

    // yyyy-MM-dd 형식으로 존재하는 날짜인지 검사
    private fun isValidDate(model: SignUpPrivacyBirthDayModel): Boolean = runCatching {
        val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Strict parsing rejects dates such as 2023-02-30 instead of rolling them over to March 2.
        formatter.isLenient = false
        // A parse failure throws, and runCatching turns any exception into false.
        formatter.parse(model.date)
        true
    }.getOrElse { false }

    private fun onBirthDayUpdated(): Observable<SignUpPrivacyState.BirthDayState> =
        action<SignUpPrivacyAction.UpdateBirthDay>()
            .map { SignUpPrivacyState.BirthDayState(it.model, isValid = true) }

    /**
     * This uses the same check as privacyUpdateResult, so each Next click either goes to the
     * server or marks the field invalid here.
     */
    private fun invalidFromLocal(): Observable<SignUpPrivacyState.BirthDayState> =
        action<SignUpPrivacyAction.NextClicked>()
            .filter { !isValidBirthDay(it.model) }
            .map { SignUpPrivacyState.BirthDayState(it.model, isValid = false) }

    private fun invalidFromRemote(): Observable<SignUpPrivacyState.BirthDayState> =
        privacyUpdateResult.failure()
            .map { SignUpPrivacyState.BirthDayState(SignUpPrivacyBirthDayModel(), isValid = false) }

    override fun initUseCase() {
        super.initUseCase()
        bind(
            Observable.merge(onBirthDayUpdated(), invalidFromLocal(), invalidFromRemote()),
            birthDayUpdateResult
        )
        bind(
            action<SignUpPrivacyAction.SelectGender>()
                .map { SignUpPrivacyState.NextButtonState(it.type) },
            signUpPrivacyResult
        )
        // Any birthday edit emits an empty message, clearing a previously shown error.
        bind(
            Observable.merge(
                privacyUpdateResult.errorMessage(),
                action<SignUpPrivacyAction.UpdateBirthDay>().map { "" }
            ).map { SignUpPrivacyState.ErrorMessageState(it) },
            dialogStateResult
        )
        // This is recomputed on birthday changes and on gender selection, so the state stays
        // current whichever is entered last.
        bind(
            Observable.mergeArray(
                Observable.mergeArray(
                    action<SignUpPrivacyAction.UpdateBirthDay>().map { it.model },
                    invalidFromLocal().map { it.model },
                    invalidFromRemote().map { it.model },
                )
                    .withLatestValue(signUpPrivacyResult)
                    .map { (model, _) -> isValidBirthDay(model) },
                action<SignUpPrivacyAction.SelectGender>()
                    .withLatestValue(birthDayUpdateResult)
                    .map { (_, birthDay) -> isValidBirthDay(birthDay.model) }
            ).map { SignUpPrivacyState.GenderState(it) },
            resultState
        )
        // This requires a successful save, a submitted model and the dialog's positive answer.
        bind(
            combineWhen(
                privacyUpdateResult.success().mapToLatestValue(signUpPrivacyResult),
                nextClickedModels,
                events.ofType(ScreenEvent.PrivacyDialog.Positive::class.java)
            ).map { NavCommand.NavigateToSignUpEmail },
            privacyEvents
        )
        // This works the same as above, but the dialog's negative answer leads to the profile
        // screen.
        bind(
            combineWhen(
                privacyUpdateResult.success().mapToLatestValue(signUpPrivacyResult),
                nextClickedModels,
                events.ofType(ScreenEvent.PrivacyDialog.Negative::class.java)
            ).map { NavCommand.NavigateToProfile },
            navigationEvents
        )
    }

    /**
     * Either dialog button also emits Back, alongside the navigation commands above.
     */
    override fun route(): Observable<Route> =
        events.ofType(ScreenEvent.PrivacyDialog::class.java)
            .map { Route.Back }
}
