/*
 * Fills every literal ${nickname} in the welcome text with a signed user's nickname; a non-signed
 * user gets the text unchanged.
 */
package app.feed.model

import com.vellenor.data.local.entity.User
import io.reactivex.rxjava3.functions.BiFunction

object WelcomeMessageCombiner : BiFunction<User, String, String> {
    override fun apply(user: User, welcomeMessage: String): String {
        return when (user) {
            is User.SignedUser -> welcomeMessage.replace("\${nickname}", user.profile.nickname)
            is User.NoneSignedUser -> welcomeMessage
        }
    }
}
