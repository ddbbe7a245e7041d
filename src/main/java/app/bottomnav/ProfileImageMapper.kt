/*
 * Maps a User to an Observable of its profile Drawable, loaded through the provider's
 * loadProfileImage.
 */
package app.bottomnav

import android.graphics.drawable.Drawable
import com.vellenor.data.local.entity.User

class ProfileImageMapper(private val viewModel: BottomNavigationViewModel2) : io.reactivex.rxjava3.functions.Function<Any, Any> {

    override fun apply(o: Any): io.reactivex.rxjava3.core.Observable<Drawable> = (o as User).run {
        // A signed user supplies the profile's image URL, and a non-signed user passes an empty
        // string to the same loader. The when is exhaustive only over these two subtypes.
        when (this) {
            is User.SignedUser -> viewModel.bottomNavigationResourcesProvider.loadProfileImage(profile.profileImageUrl)
            is User.NoneSignedUser -> viewModel.bottomNavigationResourcesProvider.loadProfileImage("")
        }
    }

}
