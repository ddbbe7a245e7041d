/*
 * Checks the birthday text from a NextClicked action and reports the first failing field as a
 * BirthDayState.
 */
package app.signup.privacy

import app.signup.privacy.BirthDayFieldStatus.ERROR
import io.reactivex.rxjava3.functions.Function

class BirthDayValidator(private val validator: BirthDayViewModel) : Function<SignUpPrivacyAction, SignUpPrivacyState> {

    override fun apply(action: SignUpPrivacyAction): SignUpPrivacyState {
        val model = (action as SignUpPrivacyAction.NextClicked).model

        // Checks run in order and stop at the first failure, so at most one field is marked ERROR
        // and the rest stay IDLE. For example, year "0" with month "13" flags only year.
        // Non-numeric text counts as 0.
        val errorState = when {
            (model.year.toIntOrNull() ?: 0) == 0 -> SignUpPrivacyBirthDayStateModel(year = ERROR)
            (model.month.toIntOrNull() ?: 0) !in 1..12 -> SignUpPrivacyBirthDayStateModel(month = ERROR)
            !validator.validateDay(model) -> SignUpPrivacyBirthDayStateModel(day = ERROR)
            else -> SignUpPrivacyBirthDayStateModel()
        }

        return SignUpPrivacyState.BirthDayState(errorState)
    }
}
