/*
 * Reduces a password focus-change event to its hasFocus Boolean.
 */
package signin

import io.reactivex.rxjava3.functions.Function as i_2

object PasswordFocusFlagMapper : i_2<Any, Any> {
    override fun apply(it: Any): Any {
        val ev = it as SignInEvent.PasswordFocusChanged
        return ev.hasFocus
    }
}
