/*
 * Picks the image URL to save after the upload step. When the current profile has a newly picked
 * image (id -1 or less), it takes the first uploaded URL; an empty upload list gives "". Any other
 * profile also gives "".
 */
package app.profile2

import com.vellenor.data.remote.model.response.UserProfileImageUploadResponse

@Suppress("UNCHECKED_CAST")
object ProfileImageUrlMapper : io.reactivex.rxjava3.functions.Function<Any, String> {

    override fun apply(o: Any): String {
        val (uploads, currentProfile) = o as Pair<List<UserProfileImageUploadResponse>, ProfileViewState.ProfileImageState>
        return when {
            currentProfile.id <= -1L -> uploads
                .firstOrNull()
                ?.imageUrl
                ?: ""
            else -> ""
        }
    }
}
