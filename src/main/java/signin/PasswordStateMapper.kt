/*
 * Wraps an edit-text value, with its state and text unchanged, in the password sign-in state.
 */
package signin

import com.vellenor.widget.VellenorEditText
import io.reactivex.rxjava3.functions.Function as i_2

object PasswordStateMapper : i_2<Any, Any> {
    override fun apply(it: Any): Any {
        val value = it as VellenorEditText.Value
        return SignInState.Password(value)
    }
}
