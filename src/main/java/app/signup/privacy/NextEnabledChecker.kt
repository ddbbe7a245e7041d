/*
 * Works like GenderNextEnabledChecker, but the pair holds the field-status model first and a
 * GenderState second. It returns true only when every field is AVAILABLE and the gender is not
 * NONE.
 */
package app.signup.privacy

import app.signup.privacy.Gender.NONE
import io.reactivex.rxjava3.functions.Function

class NextEnabledChecker(private val validator: BirthDayViewModel) : Function<Any, Any> {

    override fun apply(data: Any): Any {
        val model = (data as Pair<*, *>).first as SignUpPrivacyBirthDayStateModel
        val genderState = data.second as SignUpPrivacyState.GenderState
        return model.year == BirthDayFieldStatus.AVAILABLE && model.month == BirthDayFieldStatus.AVAILABLE && model.day == BirthDayFieldStatus.AVAILABLE && genderState.type != NONE
    }
}
