/*
 * Maps a User to an image string: a signed user's profileImageUrl, otherwise the ic_mypage_default
 * resource resolved through the view model's resourceProvider.
 */
package app.feed.model

import com.vellenor.R
import com.vellenor.data.local.entity.User
import io.reactivex.functions.Function

class UserProfileImageMapper(
	private val resourceProvider: PostTagViewModel
) : Function<User, String> {

	override fun apply(user: User): String {
		return when (user) {
			is User.SignedUser -> user.profile.profileImageUrl
			is User.NoneSignedUser -> resourceProvider.resourceProvider.getString(R.drawable.ic_mypage_default)
		}
	}
}
