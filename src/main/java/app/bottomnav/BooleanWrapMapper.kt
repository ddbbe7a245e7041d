package app.bottomnav

import io.reactivex.rxjava3.functions.Function

/**
 * Passes the flag through unchanged as the ZenreRexBadge visibility.
 */
object BooleanWrapMapper : Function<Boolean, BottomNavigationState.ZenreRexBadge> {
    override fun apply(t: Boolean): BottomNavigationState.ZenreRexBadge = BottomNavigationState.ZenreRexBadge(t)
}
