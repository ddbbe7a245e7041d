package app.login

import com.vellenor.widget.VellenorEditText
import io.reactivex.Observable
import io.reactivex.functions.Function

class EmailCheckMapper(private val viewModel: LoginViewModel) :
    Function<VellenorEditText.Value, Observable<*>> {
    /**
     * Validates the latest typed text. Errors and successes are split downstream.
     */
    override fun apply(it: VellenorEditText.Value) =
        viewModel.accountRepository.validateEmail(it.text)

}
