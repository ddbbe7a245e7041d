/*
 * Passes only image-type clicks whose item tag equals the profile_image_from_album string, which
 * is read from the view model's resources on each test.
 */
package app.profile2

import com.vellenor.R
import io.reactivex.rxjava3.functions.Predicate

class AlbumImageFilter(private val viewModel: SignUpViewModel) : Predicate<ProfileEvent.ProfileImageTypeClicked> {

    override fun test(event: ProfileEvent.ProfileImageTypeClicked): Boolean {
        return event.item.tag == viewModel.resourcesProvider.getString(R.string.profile_image_from_album)
    }
}
