/*
 * Turns a cancel action into a fresh idle view state and discards the action itself.
 */
package app.ralvivel

import io.reactivex.rxjava3.functions.Function
import app.ralvivel.RalviVelViewState as ViewState

object ClickToEventMapper : Function<RalviVelEvent.Cancelled, ViewState.Idle> {
    override fun apply(action: RalviVelEvent.Cancelled) = ViewState.Idle()
}
