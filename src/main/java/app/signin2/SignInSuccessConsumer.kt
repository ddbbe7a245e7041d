/*
 * Runs a side effect on each (server result, SNS Success) pair. After a successful server sign-in,
 * the SNS provider is disconnected in a separate subscription.
 */
package app.signin2

import app.auth.AuthClient
import app.extensions.subscribeCompletable
import com.vellenor.data.remote.model.ResponseResult

class SignInSuccessConsumer(val viewModel: SignInViewModel2) : io.reactivex.rxjava3.functions.Consumer<Any> {
    override fun accept(mapped: Any) {
        val result = (mapped as Pair<*, *>).first
        val signInResult = (mapped.second as AuthClient.SignInResult.Success)
        // The second half is cast before this check, so it must be a Success; any non-Success
        // result leaves the SNS session untouched here.
        when(result) {
            is ResponseResult.Success<*> -> {
                viewModel.signInRouter.disconnect2(signInResult.provider)
                    .subscribeCompletable()
            }
            else -> Unit
        }
    }
}
