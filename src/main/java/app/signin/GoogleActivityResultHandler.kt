/*
 * Turns activity results for request code 702, the code GoogleSignIn passes to
 * startActivityForResult, into SignInResult values on that sign-in's relay; results with any other
 * code are ignored.
 */
package app.signin

import app.auth.AuthClient.SignInResult
import app.nav.ActivityEvent.OnActivityResult
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.vellenor.R
import app.logging.Logger2

class GoogleActivityResultHandler(
    private val googleSignIn: GoogleSignIn
) : (OnActivityResult) -> Unit {

    override fun invoke(it: OnActivityResult) {
        if (it.requestCode == 702) {
            val completedTask =
                com.google.android.gms.auth.api.signin.GoogleSignIn.getSignedInAccountFromIntent(it.data)
            try {
                // getResult throws ApiException when the sign-in task failed, which sends control
                // to the catch below.
                val account = completedTask.getResult(ApiException::class.java)
                Logger2.log("google sign in success = $account")
                // An account without an ID token emits nothing, so observers of the relay get no
                // value for this attempt.
                account.idToken?.let { idToken ->
                    googleSignIn.resultRelay.accept(SignInResult.Success(googleSignIn.provider, idToken))
                }
            } catch (e: ApiException) {
                // User cancellation becomes Idle; every other status code becomes a Failure
                // carrying the common error message.
                if (e.statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                    googleSignIn.resultRelay.accept(SignInResult.Idle())
                } else {
                    googleSignIn.resultRelay.accept(
                        SignInResult.Failure(googleSignIn.resources.getString(R.string.common_error_message))
                    )
                    Logger2.log("google sign in fail = message $e")
                }
            }
        }
    }
}
