/*
 * Copies the signed-in user's profile nickname and image URL into the sender view state. No other
 * user fields are used.
 */
package app.ralvivel

import com.vellenor.data.local.entity.User
import io.reactivex.rxjava3.functions.Function
import app.ralvivel.RalviVelViewState as ViewState

object SignedUserProfileMapper : Function<User.SignedUser, ViewState.Sender> {
    override fun apply(signedUser: User.SignedUser): ViewState.Sender =
        ViewState.Sender(
            signedUser.profile.nickname,
            signedUser.profile.profileImageUrl
        )
}
