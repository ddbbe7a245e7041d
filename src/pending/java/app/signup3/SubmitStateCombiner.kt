package app.signup3

import app.nav.Route
import app.network.ApiResult
import com.vellenor.widget.VellenorEditText
import io.reactivex.rxjava3.core.Single

class SubmitStateCombiner(
    val viewModel: SignUpPasswordViewModel2
) : iu.i_2<
    Triple<PasswordInputEvent.PasswordCleared, Route.SignUpPassword, VellenorEditText.Value>,
    Single<ApiResult<Boolean>>
> {
    override fun apply(
        triple: Triple<PasswordInputEvent.PasswordCleared, Route.SignUpPassword, VellenorEditText.Value>
    ): Single<ApiResult<Boolean>> {
        // The cleared event only triggers the request. It sends the route's email and the field's
        // current text.
        val (_, route, value) = triple
        return viewModel.accountRepository.resetPassword(route.email, value.text)
    }
}
