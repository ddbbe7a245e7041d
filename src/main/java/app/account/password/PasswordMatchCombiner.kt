/*
 * Passes the new and confirmed password texts from a triple to the account repository's
 * changePassword and returns its result unchanged; the triple's first element is ignored.
 */
package app.account.password

import com.vellenor.widget.VellenorEditText
import io.reactivex.rxjava3.functions.Function

class PasswordMatchCombiner(
    val viewModel: ChangePasswordViewModel
) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        val (_, newPassword, renewPassword) = t as Triple<Any, VellenorEditText.Value, VellenorEditText.Value>
        return viewModel.accountRepository.changePassword(newPassword.text, renewPassword.text)
    }

}
