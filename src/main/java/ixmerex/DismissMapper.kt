/*
 * Maps any autoplay action to the single Dismissed state, ignoring the action's content.
 */
package ixmerex

import io.reactivex.rxjava3.functions.Function

object DismissMapper : Function<AutoplayAction, AutoplayState.Dismissed> {
    override fun apply(action: AutoplayAction) = AutoplayState.Dismissed
}
