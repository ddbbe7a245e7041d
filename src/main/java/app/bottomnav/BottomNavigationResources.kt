package app.bottomnav

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.nav.Route
import app.repository2.UserRepository
import coil.imageLoader
import coil.request.ImageRequest
import com.vellenor.R
import io.reactivex.rxjava3.core.Observable

/**
 * The bottom navigation's resources: the tabs of menu_bottom_navigation in their order, the menu
 * item of each home route, and the profile image shown on the my page tab.
 */
class BottomNavigationResources(
    private val context: Context,
    private val userRepository: UserRepository
) : BottomNavigationDataSource {

    private val itemIds = listOf(
        R.id.mainFragment, R.id.titleListFragment, R.id.searchFragment,
        R.id.zenreRexContainerFragment, R.id.myPageFragment
    )

    private val names = listOf("MAIN", "TITLELIST", "SEARCH", "ZENREREX", "MYPAGE")

    /** The position of the tab in the menu. */
    override fun getIconResId(itemId: Int): Int = itemIds.indexOf(itemId)

    override fun getTabTitle(itemId: Int): String = names.getOrElse(itemIds.indexOf(itemId)) { "" }

    override fun observeBadgeCount(screen: Route): Observable<Int> = Observable.just(
        when (screen) {
            is Route.HomeTab.TitleList2 -> R.id.titleListFragment
            is Route.HomeTab.Search -> R.id.searchFragment
            is Route.HomeTab.ZenreRex -> R.id.zenreRexContainerFragment
            is Route.HomeTab.MyPage -> R.id.myPageFragment
            else -> R.id.mainFragment
        }
    )

    /** An empty url gives the tab's own icon. */
    override fun loadProfileImage(url: String): Observable<Drawable> = Observable.create { emitter ->
        val icon = ContextCompat.getDrawable(context, R.drawable.ic_nav_my_page)!!
        if (url.isEmpty()) {
            emitter.onNext(icon)
        } else {
            context.imageLoader.enqueue(
                ImageRequest.Builder(context).data(url)
                    .target(onSuccess = { emitter.onNext(it) }, onError = { emitter.onNext(icon) })
                    .build()
            )
        }
    }

    override fun isLoggedIn(): Boolean = userRepository.hasCachedUser()

    override fun refreshProfile() {
        userRepository.fetchMe().subscribe({}, {})
    }
}
