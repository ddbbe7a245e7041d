/*
 * Resolves the profile image address shown for the current user.
 */
package app.comment.viewmodel

import com.vellenor.R
import com.vellenor.data.local.entity.User

class ProfileImageUrlMapper(private val viewModel: CommentViewModel2) : io.reactivex.rxjava3.functions.Function<User, String> {
    /**
     * A signed user gives their profile image URL; a user who is not signed in gets the URI of the
     * default drawable.
     */
    override fun apply(user: User) = when (user) {
        is User.SignedUser -> user.profile.profileImageUrl
        is User.NoneSignedUser -> viewModel.resourceProvider.getResourceUri(R.drawable.ic_mypage_default)
    }
}
