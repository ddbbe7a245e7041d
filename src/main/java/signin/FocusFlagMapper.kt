/*
 * Reduces an email focus-change event to its hasFocus Boolean.
 */
package signin

import io.reactivex.rxjava3.functions.Function as i_2

object FocusFlagMapper : i_2<Any, Any> {
    override fun apply(it: Any): Any {
        val ev = it as SignInEvent.EmailFocusChanged
        return ev.hasFocus
    }
}
