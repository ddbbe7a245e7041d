/*
 * Builds a navigation command to a signed-in user's list page from the username, the profile
 * nickname and the official flag, for use as an RxJava mapping function.
 */
package app.feed.model

import app.nav.NavCommand
import app.nav.Route
import com.vellenor.data.local.entity.User
import io.reactivex.rxjava3.functions.Function

object SignedUserItemMapper : Function<User.SignedUser, NavCommand> {
    override fun apply(user: User.SignedUser): NavCommand {
        return NavCommand.NavigateToZenreRexUserList(
            Route.HomeTab.ZenreRex.UserList(
                user.username,
                user.profile.nickname,
                user.official
            )
        )
    }
}
