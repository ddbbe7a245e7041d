package app.feed.model

import com.vellenor.data.local.entity.User
import iu.b_2

object WelcomeMessageCombiner : b_2<User, String, String> {
    override fun apply(user: User, welcomeMessage: String): String {
        return when (user) {
            is User.SignedUser -> welcomeMessage.replace("\${nickname}", user.profile.nickname)
            is User.NoneSignedUser -> welcomeMessage
        }
    }
}
