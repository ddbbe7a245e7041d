package app.profile2

import iu.i_2

object FalseMapper : i_2<ProfileEvent.ProfileImageTypeClicked, Boolean> {

    /**
     * Every image-type click maps to false, whichever item was chosen.
     */
    override fun apply(event: ProfileEvent.ProfileImageTypeClicked): Boolean {
        return false
    }
}
