/*
 * Maps a UserList route to a user list navigation command holding a new UserList with the same
 * username, nickname and official values; other input throws.
 */
package app.zenrerex

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object ZenreRexEditMapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        val userList = t as Route.HomeTab.ZenreRex.UserList
        return NavCommand.NavigateToZenreRexUserList(
            Route.HomeTab.ZenreRex.UserList(
                userList.username,
                userList.nickname,
                userList.official
            )
        )
    }
}
