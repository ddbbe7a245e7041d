/*
 * Wraps a Boolean, unchanged, into a ShowFirstPickBubbleTip state carrying that same value.
 */
package app.bottomnav

import io.reactivex.rxjava3.functions.Function

object BooleanStateMapper : Function<Boolean, BottomNavigationState.ShowFirstPickBubbleTip> {
    override fun apply(t: Boolean): BottomNavigationState.ShowFirstPickBubbleTip = BottomNavigationState.ShowFirstPickBubbleTip(t)
}
