/*
 * Maps every image-type click event to true, discarding the clicked item.
 */
package app.profile2

import io.reactivex.rxjava3.functions.Function

object ImageTypeClickedTrueMapper : Function<ProfileEvent.ProfileImageTypeClicked, Boolean> {
    override fun apply(it: ProfileEvent.ProfileImageTypeClicked) = true
}
