/*
 * Lets a NextClicked action through only when the validator rejects its birthday, so only invalid
 * submissions continue downstream.
 */
package app.signup.privacy

import io.reactivex.rxjava3.functions.Predicate

class NextClickedFilter(private val validator: BirthDayViewModel) : Predicate<SignUpPrivacyAction> {
    override fun test(event: SignUpPrivacyAction): Boolean {
        return validator.isValidBirthDay((event as SignUpPrivacyAction.NextClicked).model).not()
    }
}
