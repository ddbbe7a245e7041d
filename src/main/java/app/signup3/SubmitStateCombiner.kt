/*
 * Starts the reset-password request for a submit, taking the email from the screen route and the
 * password from the latest field value.
 */
package app.signup3

import app.nav.Route
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.widget.VellenorEditText
import io.reactivex.rxjava3.core.Observable

class SubmitStateCombiner(
    val viewModel: SignUpPasswordViewModel2
) : io.reactivex.rxjava3.functions.Function<
    Triple<PasswordInputEvent.PasswordCleared, Route.SignUpPassword, VellenorEditText.Value>,
    Observable<ResponseResult<Unit>>
> {
    override fun apply(
        triple: Triple<PasswordInputEvent.PasswordCleared, Route.SignUpPassword, VellenorEditText.Value>
    ): Observable<ResponseResult<Unit>> {
        val (_, route, value) = triple
        // The returned Observable is merged by flatMap in the view model, so overlapping submits
        // each run their own request.
        return viewModel.accountRepository.resetPassword(route.email, value.text)
    }
}
