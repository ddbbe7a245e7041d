/*
 * Wraps an email input value in the Email effect that the screen observes.
 */
package app.login

import com.vellenor.widget.VellenorEditText
import io.reactivex.rxjava3.functions.Function

object EmailInputMapper :
    Function<VellenorEditText.Value, UiEffect.Email> {
    override fun apply(
        it: VellenorEditText.Value
    ) = UiEffect.Email(it)

}
