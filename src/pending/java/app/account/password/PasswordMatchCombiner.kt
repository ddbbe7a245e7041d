package app.account.password

import com.vellenor.widget.VellenorEditText
import iu.i_2

class PasswordMatchCombiner(
    val viewModel: ChangePasswordViewModel
) : i_2<Any, Any> {
    override fun apply(t: Any): Any {
        // The first element is ignored; only the two password texts reach validation.
        val (_, newPassword, renewPassword) = t as Triple<Any, VellenorEditText.Value, VellenorEditText.Value>
        return viewModel.accountRepository.validatePasswords(newPassword.text, renewPassword.text)
    }

}
