/*
 * Saves the edited profile by passing the character id, nickname and image URL from
 * CombineProfileInputs' Triple to userRepository.changeProfile, and returns its result stream.
 */
package app.profile2

class SaveProfileMapper(private val viewModel: SignUpViewModel) : io.reactivex.rxjava3.functions.Function<Any, io.reactivex.rxjava3.core.Observable<com.vellenor.data.remote.model.ResponseResult<Unit>>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any): io.reactivex.rxjava3.core.Observable<com.vellenor.data.remote.model.ResponseResult<Unit>> {
        val (imageUrl, character, nickname) = o as Triple<String, ProfileViewState.ProfileImageState, String>
        // For a profile whose id is above -1, ProfileImageUrlMapper supplies "" as the URL here.
        return viewModel.userRepository.changeProfile(
            character.id,
            nickname,
            imageUrl
        )
    }
}
