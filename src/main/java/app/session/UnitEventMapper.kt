/*
 * Maps each refresh action to Unit, keeping only the fact that it happened.
 */
package app.session

import app.nav.ViewAction
import io.reactivex.rxjava3.functions.Function

object UnitEventMapper : Function<ViewAction.ActionRefresh, Unit> {
    override fun apply(it: ViewAction.ActionRefresh) = Unit
}
