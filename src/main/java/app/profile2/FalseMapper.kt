/*
 * Turns every image-type click into false, whichever item was clicked.
 */
package app.profile2

import io.reactivex.rxjava3.functions.Function

object FalseMapper : Function<ProfileEvent.ProfileImageTypeClicked, Boolean> {

    override fun apply(event: ProfileEvent.ProfileImageTypeClicked): Boolean {
        return false
    }
}
