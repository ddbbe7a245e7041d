package app.bottomnav

import android.graphics.drawable.Drawable
import app.nav.Route

interface BottomNavigationDataSource {
    fun getIconResId(itemId: Int): Int
    fun getTabTitle(itemId: Int): String
    /**
     * Badge counts and profile images come back as gu.j_2; the other members return directly.
     */
    fun observeBadgeCount(screen: Route): gu.j_2<Int>
    fun loadProfileImage(url: String): gu.j_2<Drawable>
    fun isLoggedIn(): Boolean
    fun refreshProfile()
}
