/*
 * Turns an error message string into the error dialog state, taking the title and yes/no button
 * labels from the host's string resources.
 */
package signin

import com.vellenor.R
import io.reactivex.rxjava3.functions.Function as i_2

class SignInErrorDialogMapper(val host: SignInViewModel2) : i_2<Any, Any> {
    override fun apply(it: Any): Any {
        // Input that is not a String throws ClassCastException here.
        val msg = it as String
        return SignInState.SignInErrorWithChangePasswordDialog(
            title = this.host.resourcesProvider.getString(R.string.sign_in_title),
            message = msg,
            positiveButtonText = this.host.resourcesProvider.getString(R.string.yes),
            negativeButtonText = this.host.resourcesProvider.getString(R.string.no),
        )
    }
}
