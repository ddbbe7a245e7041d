package app.zenrerex

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object ZenreRexEditCopyMapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        val userList = t as Route.HomeTab.ZenreRex.UserList
        // Same mapping as ZenreRexEditMapper; fields are passed by position in UserList constructor
        // order.
        return NavCommand.NavigateToZenreRexUserList(
            Route.HomeTab.ZenreRex.UserList(
                userList.username,
                userList.nickname,
                userList.official
            )
        )
    }
}
