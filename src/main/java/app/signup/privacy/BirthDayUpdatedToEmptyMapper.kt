/*
 * Replaces each BirthDayUpdated action with an empty string; other actions fail the cast.
 */
package app.signup.privacy

import io.reactivex.rxjava3.functions.Function

object BirthDayUpdatedToEmptyMapper : Function<SignUpPrivacyAction, String> {
    override fun apply(action: SignUpPrivacyAction): String {
        action as SignUpPrivacyAction.BirthDayUpdated
        return ""
    }
}
