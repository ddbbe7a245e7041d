/*
 * Forwards every activity result, after logging it, to the Facebook sign-in's callback manager so
 * the SDK can finish a pending login.
 */
package app.signin

import app.nav.ActivityEvent.OnActivityResult
import app.logging.Logger2

class FacebookActivityResultHandler(
    private val facebookSignIn: FacebookSignIn
) : (OnActivityResult) -> Unit {

    override fun invoke(it: OnActivityResult) {
        Logger2.log("facebook sign in onActivityResult = $it")
        facebookSignIn.callbackManager.onActivityResult(it.requestCode, it.resultCode, it.data)
    }
}
