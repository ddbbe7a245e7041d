package app.profile2

import app.nav.Route
import iu.i_2

object ProfileStateMapper : i_2<Route.Profile.ProfileEdit, ProfileViewState> {

    override fun apply(profileEdit: Route.Profile.ProfileEdit): ProfileViewState {
        // Opening profile edit sets a new empty state every time.
        return ProfileViewState.ProfileEmptyState()
    }
}
