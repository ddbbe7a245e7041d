package mypage

import app.extensions.TextHighlighter
import com.vellenor.R
import com.vellenor.data.local.entity.User
import io.reactivex.rxjava3.functions.Function

class ProfileMapper(private val viewModel: MyPageViewModel2) : Function<User, MyPageState.Header> {
    override fun apply(user: User): MyPageState.Header {
        // Signed-in users see their nickname highlighted within the badge-decorated text;
        // createdAt is set only here and is left at its default when signed out.
        return when (user) {
            is User.SignedUser -> {
                MyPageState.Header(
                    receivedNickname = user.profile.nickname,
                    name = TextHighlighter.highlightText(
                        text = TextHighlighter.withVerifiedBadge(user.profile.nickname, user.official),
                        keyword = user.profile.nickname,
                        minLength = 3
                    ),
                    profileImage = user.profile.profileImageUrl,
                    createdAt = user.createdAt
                )
            }

            is User.NoneSignedUser -> {
                // Signed-out users see the sign-in prompt with the sign-in word highlighted, and
                // the default avatar from resources.
                MyPageState.Header(
                    receivedNickname = viewModel.resourcesProvider.getString(R.string.sign_in_please),
                    name = TextHighlighter.highlightText(
                        text = viewModel.resourcesProvider.getString(R.string.sign_in_please),
                        keyword = viewModel.resourcesProvider.getString(R.string.sign_in),
                        minLength = 3
                    ),
                    profileImage = viewModel.resourcesProvider.getResourceUri(R.drawable.ic_mypage_default),
                )
            }
        }
    }
}
