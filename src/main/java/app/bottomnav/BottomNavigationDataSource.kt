/*
 * Operations used by the bottom navigation: icon ids and titles are looked up by item id and
 * returned directly, while badge counts and profile images arrive as RxJava Observables.
 */
package app.bottomnav

import android.graphics.drawable.Drawable
import app.nav.Route

interface BottomNavigationDataSource {
    fun getIconResId(itemId: Int): Int
    fun getTabTitle(itemId: Int): String
    fun observeBadgeCount(screen: Route): io.reactivex.rxjava3.core.Observable<Int>
    fun loadProfileImage(url: String): io.reactivex.rxjava3.core.Observable<Drawable>
    fun isLoggedIn(): Boolean
    fun refreshProfile()
}
