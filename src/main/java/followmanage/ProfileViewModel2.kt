package followmanage

import androidx.lifecycle.MutableLiveData
import app.extensions.successes
import app.nav.Route
import app.profile.TabState
import app.repository2.UserRepository
import app.usecase.BaseUseCase

/**
 * Follow management: for each FollowManage route, reads the user's profile and sets up the two
 * tabs (followers, following) with the user's nickname in the title.
 */
class ProfileViewModel2(val userRepository: UserRepository) : BaseUseCase<Any>() {

    val tabState = MutableLiveData<TabState.InitializeTabState>()

    override fun initUseCase() {
        super.initUseCase()
        screenEvents.ofType(Route.FollowManage::class.java)
            .flatMap { route ->
                userRepository.fetchUserProfile(route.username, true)
                    .successes()
                    .map {
                        TabState.InitializeTabState(route.username, it.profile.nickname, it.profile.official, route.focusedFollower)
                    }
            }
            .bind(tabState)
    }
}
