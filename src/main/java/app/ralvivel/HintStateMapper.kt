/*
 * Wraps a hint string unchanged in a Hint view state.
 */
package app.ralvivel

import io.reactivex.rxjava3.functions.Function

object HintStateMapper : Function<String, RalviVelViewState.Hint> {
    override fun apply(hint: String) = RalviVelViewState.Hint(hint)
}
