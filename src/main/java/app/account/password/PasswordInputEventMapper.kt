/*
 * Wraps a password field's value in a ReNewPassword input; any other input type fails the cast.
 */
package app.account.password

import com.vellenor.widget.VellenorEditText
import io.reactivex.rxjava3.functions.Function

object PasswordInputEventMapper: Function<Any, Any> {
    override fun apply(t: Any): Any {
        val textModel = t as VellenorEditText.Value

        return PasswordInput.ReNewPassword(textModel)
    }
}
