/*
 * Decides whether a profile save needs an image upload. A changed profile with a newly picked
 * image is uploaded through userRepository. Anything else is passed on at once as a success
 * holding the current image URL, so ProfileImageUrlMapper gets the same result shape either way.
 */
package app.profile2

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.UserProfileImageUploadResponse

@Suppress("UNCHECKED_CAST")
class ProfileSubmitMapper(private val viewModel: SignUpViewModel) : io.reactivex.rxjava3.functions.Function<Any, io.reactivex.rxjava3.core.Observable<ResponseResult<List<UserProfileImageUploadResponse>>>> {

    override fun apply(o: Any): io.reactivex.rxjava3.core.Observable<ResponseResult<List<UserProfileImageUploadResponse>>> {
        val (isEdit, state) = o as Pair<Boolean, ProfileViewState.ProfileImageState>
        // Only a newly picked image (no character id) has to be uploaded first.
        return when {
            // With changed=true and id=-1 the image is uploaded. With changed=false and id=-1, or
            // changed=true and id=4, no network call is made.
            isEdit && state.id <= -1L -> viewModel.userRepository.uploadProfileImage(state.imageUrl)
            else -> io.reactivex.rxjava3.core.Observable.just(
                ResponseResult.Success(
                    listOf(UserProfileImageUploadResponse(state.imageUrl))
                )
            )
        }
    }
}
