/*
 * Ignores the profile-edit route it receives and returns the view model's observable of the signed
 * user from its user repository.
 */
package app.profile2

import app.nav.Route
import io.reactivex.rxjava3.functions.Function

class ImageUploadRequester(private val viewModel: SignUpViewModel) : Function<Route.Profile.ProfileEdit, io.reactivex.rxjava3.core.Observable<com.vellenor.data.local.entity.User.SignedUser>> {
    override fun apply(it: Route.Profile.ProfileEdit) = viewModel.userRepository.observeSignedUser()
}
