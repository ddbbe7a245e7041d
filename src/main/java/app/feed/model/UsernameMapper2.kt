/*
 * Yields the username of a signed user and an empty string for any other user.
 */
package app.feed.model

import com.vellenor.data.local.entity.User
import io.reactivex.rxjava3.functions.Function

object UsernameMapper2 : Function<User, String> {
    override fun apply(user: User): String {
        return when (user) {
            is User.SignedUser -> user.username
            else -> ""
        }
    }
}
