package app.bottomnav

import io.reactivex.rxjava3.functions.Function

/**
 * Wraps the flag unchanged into the first-pick bubble tip state.
 */
object BooleanStateMapper : Function<Boolean, BottomNavigationState.FirstPickBubbleTip> {
    override fun apply(t: Boolean): BottomNavigationState.FirstPickBubbleTip = BottomNavigationState.FirstPickBubbleTip(t)
}
