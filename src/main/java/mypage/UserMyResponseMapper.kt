/*
 * Converts the current User into a feed UserItem by building a UserMyResponse. For a signed-in
 * user, the account counts, creation time and profile fields are copied over. A signed-out user
 * gets a placeholder with empty strings, zero counts, profileId 0 and the bundled default profile
 * image.
 */
package mypage

import app.feed.model.FeedItem
import com.vellenor.R
import com.vellenor.data.local.entity.User
import com.vellenor.data.remote.model.response.UserMyResponse
import io.reactivex.rxjava3.functions.Function

class UserMyResponseMapper(private val viewModel: MyPageViewModel2) : Function<User, FeedItem.UserItem> {
    override fun apply(it: User): FeedItem.UserItem {
        return when (it) {
            is User.SignedUser -> {
                // Both meUsername and the response's username come from the same user, and follow
                // is fixed at false.
                FeedItem.UserItem(
                    UserMyResponse(
                        username = it.username,
                        createdAt = it.createdAt,
                        postCount = it.postCount,
                        followerCount = it.followerCount,
                        followingCount = it.followingCount,
                        follow = false,
                        profile = UserMyResponse.Profile(
                            profileId = it.profile.profileId,
                            profileImageUrl = it.profile.profileImageUrl,
                            nickname = it.profile.nickname,
                            official = it.official
                        )
                    ),
                    meUsername = it.username
                )
            }

            is User.NoneSignedUser -> {
                // The placeholder uses empty strings and zeros rather than nulls. Its only
                // non-empty value is this drawable's resource URI, the same default image that
                // ProfileMapper uses for a signed-out header.
                val defaultImage = viewModel.resourcesProvider.getResourceUri(R.drawable.ic_mypage_default)
                FeedItem.UserItem(
                    UserMyResponse(
                        username = "",
                        createdAt = "",
                        postCount = 0,
                        followerCount = 0,
                        followingCount = 0,
                        follow = false,
                        profile = UserMyResponse.Profile(
                            profileId = 0L,
                            profileImageUrl = defaultImage,
                            nickname = "",
                            official = false,
                        )
                    ),
                    meUsername = ""
                )
            }
        }
    }
}
