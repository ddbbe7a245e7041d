/*
 * The states the bottom navigation can be in, as one sealed hierarchy, so a `when` over them must
 * handle every case.
 */
package app.bottomnav

import android.graphics.drawable.Drawable
import androidx.annotation.IdRes
import app.nav.Route

sealed class BottomNavigationState {
    /**
     * Built by BottomNavigationItemMapper, which fills itemId from the Int it receives and takes
     * both routes from its constructor.
     */
    data class InitialBottomNavigationItem(
        @IdRes val itemId: Int,
        val screen: Route,
        val prevScreenForHome: Route
    ) : BottomNavigationState()

    data class ZenreRexBadge(val visible: Boolean) : BottomNavigationState()
    data class TitleListBadge(val visible: Boolean) : BottomNavigationState()
    data class BottomNavigationProfileState(val profileDrawable: Drawable) : BottomNavigationState()
    data class ShowFirstPickBubbleTip(val show: Boolean) : BottomNavigationState()
}
