package signin

import com.vellenor.widget.VellenorEditText
import iu.i_2

/**
 * Wraps a field value as the Password state without changing it.
 */
object PasswordStateMapper : i_2<Any, Any> {
    override fun apply(it: Any): Any {
        val value = it as VellenorEditText.Value
        return SignInState.Password(value)
    }
}
