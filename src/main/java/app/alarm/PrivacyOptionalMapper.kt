/*
 * Turns a user agreement response into its optionalPrivacy flag, which feeds the view model's
 * privacyItem stream.
 */
package app.alarm

import com.vellenor.data.remote.model.response.UserAgreementResponse
import io.reactivex.rxjava3.functions.Function

object PrivacyOptionalMapper: Function<UserAgreementResponse, Boolean> {
    override fun apply(t: UserAgreementResponse): Boolean {
        return t.optionalPrivacy
    }
}
