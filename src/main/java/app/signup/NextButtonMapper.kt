/*
 * Wraps the code-validity flag in the next-button enabled state.
 */
package app.signup

import io.reactivex.rxjava3.functions.Function

object NextButtonMapper : Function<Boolean, CodeState.NextButton> {
    override fun apply(t: Boolean) = CodeState.NextButton(t)
}
