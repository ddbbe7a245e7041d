/*
 * Maps every NoopAction to the Boolean false, ignoring the action itself.
 */
package app.mapper

import io.reactivex.rxjava3.functions.Function
internal object AlwaysFalseFilter : Function<ScreenAction.NoopAction, Boolean> {
    override fun apply(action: ScreenAction.NoopAction): Boolean = false
}
