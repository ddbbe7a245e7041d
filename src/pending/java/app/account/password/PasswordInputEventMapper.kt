package app.account.password

import com.vellenor.widget.VellenorEditText
import iu.i_2

object PasswordInputEventMapper: i_2<Any, Any> {
    override fun apply(t: Any): Any {
        val textModel = t as VellenorEditText.Value

        // Every value is wrapped as ReNewPasswordInput, whatever its input state.
        return PasswordInput.ReNewPasswordInput(textModel)
    }
}
