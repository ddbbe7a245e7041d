/*
 * Passes every profile route except the profile-edit route, which is filtered out.
 */
package app.profile2

import app.nav.Route
import io.reactivex.rxjava3.functions.Predicate

object NotProfileImagePreviewFilter : Predicate<Route.Profile> {
    override fun test(it: Route.Profile): Boolean = it !is Route.Profile.ProfileEdit
}
