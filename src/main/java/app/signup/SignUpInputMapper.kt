/*
 * Builds the password-step route by copying the code route's sign-up fields and adding the typed
 * code; the triple's first element is ignored.
 */
package app.signup

import app.nav.Route
import com.vellenor.widget.VellenorEditText
import io.reactivex.rxjava3.functions.Function

object SignUpInputMapper :
    Function<Triple<Any, Route.SignUpCode, VellenorEditText.Value>, Route.SignUpPassword> {
    override fun apply(t: Triple<Any, Route.SignUpCode, VellenorEditText.Value>) =
        with(t.second) {
            Route.SignUpPassword(agreeMarketingEmail, agreePrivacy, birthDay, gender, email, t.third.text)
        }
}
