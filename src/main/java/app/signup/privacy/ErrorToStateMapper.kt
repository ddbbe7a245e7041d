/*
 * Turns any error response into a BirthDayState with year, month and day all marked ERROR; the
 * error's contents are not read.
 */
package app.signup.privacy

import app.signup.privacy.BirthDayFieldStatus.ERROR
import com.vellenor.data.remote.model.ResponseResult
import io.reactivex.rxjava3.functions.Function

object ErrorToStateMapper : Function<ResponseResult.Error, SignUpPrivacyState> {
    override fun apply(error: ResponseResult.Error): SignUpPrivacyState {
        return SignUpPrivacyState.BirthDayState(
                model = SignUpPrivacyBirthDayStateModel(
                        year = ERROR,
                        month = ERROR,
                        day = ERROR
                )
        )
    }
}
