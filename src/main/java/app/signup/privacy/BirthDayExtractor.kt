package app.signup.privacy

import io.reactivex.rxjava3.functions.Function

// 다음 버튼 액션에서 생년월일 모델을 꺼낸다
object BirthDayExtractor : Function<SignUpPrivacyAction.NextClicked, SignUpPrivacyBirthDayModel> {
    /**
     * This returns the model unchanged, so invalid dates still reach nextClickedModels.
     */
    override fun apply(event: SignUpPrivacyAction.NextClicked): SignUpPrivacyBirthDayModel {
        return event.model
    }
}
