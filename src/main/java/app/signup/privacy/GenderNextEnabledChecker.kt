/*
 * Decides whether Next is enabled from a pair of the latest GenderClicked action and a
 * BirthDayState. It returns true only when year, month and day are all AVAILABLE and the clicked
 * gender is not NONE.
 */
package app.signup.privacy

import app.signup.privacy.Gender.NONE
import io.reactivex.rxjava3.functions.Function

class GenderNextEnabledChecker(private val validator: BirthDayViewModel) : Function<Any, Any> {

    override fun apply(data: Any): Any {
        val genderClicked = (data as Pair<*, *>).first as SignUpPrivacyAction.GenderClicked
        val model = (data.second as SignUpPrivacyState.BirthDayState).model

        return model.year == BirthDayFieldStatus.AVAILABLE && model.month == BirthDayFieldStatus.AVAILABLE && model.day == BirthDayFieldStatus.AVAILABLE && genderClicked.type != NONE
    }
}
