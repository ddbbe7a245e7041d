/*
 * Builds the My Page header from the current user. A signed-in user gets their nickname, a
 * badge-decorated and highlighted subject, their profile image and their creation time. A
 * signed-out user gets localized sign-in prompts and the bundled default profile image instead.
 */
package mypage

import app.extensions.highlightText
import app.extensions.withVerifiedBadge
import com.vellenor.R
import com.vellenor.data.local.entity.User
import io.reactivex.rxjava3.functions.Function

class ProfileMapper(private val viewModel: MyPageViewModel2) : Function<User, MyPageState.Header> {
    override fun apply(user: User): MyPageState.Header {
        return when (user) {
            is User.SignedUser -> {
                // The nickname fills the title. The subject first gets the verified badge
                // according to official, and then the nickname inside it is highlighted.
                MyPageState.Header(
                    title = user.profile.nickname,
                    loginSubject = user.profile.nickname.withVerifiedBadge(user.official).highlightText(
                        targetText = user.profile.nickname
                    ),
                    imageUrl = user.profile.profileImageUrl,
                    createdAt = user.createdAt
                )
            }

            is User.NoneSignedUser -> {
                // No createdAt is passed here, so the Header default applies. The highlight
                // targets the sign-in word inside the longer sign-in-please prompt.
                MyPageState.Header(
                    title = viewModel.resourcesProvider.getString(R.string.sign_in_please),
                    loginSubject = viewModel.resourcesProvider.getString(R.string.sign_in_please).highlightText(
                        targetText = viewModel.resourcesProvider.getString(R.string.sign_in)
                    ),
                    imageUrl = viewModel.resourcesProvider.getResourceUri(R.drawable.ic_mypage_default),
                )
            }
        }
    }
}
