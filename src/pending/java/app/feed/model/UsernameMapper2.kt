package app.feed.model

import com.vellenor.data.local.entity.User
import iu.i_2

object UsernameMapper2 : i_2<User, String> {
    override fun apply(user: User): String {
        // Any user that is not signed in maps to an empty username.
        return when (user) {
            is User.SignedUser -> user.username
            else -> ""
        }
    }
}
