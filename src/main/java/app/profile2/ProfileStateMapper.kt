/*
 * Maps a profile edit route to a new empty profile view state and ignores the route.
 */
package app.profile2

import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object ProfileStateMapper : Function<Route.Profile.ProfileEdit, ProfileViewState> {

    override fun apply(profileEdit: Route.Profile.ProfileEdit): ProfileViewState {
        return ProfileViewState.ProfileEmptyState()
    }
}
