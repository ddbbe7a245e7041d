/*
 * Maps each email input value to the password-reset request for its text, made through the view
 * model's account repository, and returns that request's result stream.
 */
package app.login

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.widget.VellenorEditText
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class EmailCheckMapper(private val viewModel: LoginViewModel) :
    Function<VellenorEditText.Value, Observable<ResponseResult<Unit>>> {
    override fun apply(it: VellenorEditText.Value) =
        viewModel.accountRepository.requestPasswordReset(it.text)

}
