/*
 * Wraps a Boolean enabled flag in a NextButtonState for the Next button.
 */
package app.signup.privacy

import io.reactivex.rxjava3.functions.Function

object NextButtonStateMapper : Function<Boolean, SignUpPrivacyState> {

    override fun apply(data: Boolean): SignUpPrivacyState {
        data as Boolean
        return SignUpPrivacyState.NextButtonState(data)
    }
}
