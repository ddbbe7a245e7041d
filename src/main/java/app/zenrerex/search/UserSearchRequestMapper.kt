/*
 * Turns a clicked user into a command that navigates to the UserList route, copying username,
 * nickname and official by name, so none of the click's fields are dropped.
 */
package app.zenrerex.search

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object UserSearchRequestMapper : Function<SearchQuery.SearchUserClicked, NavCommand.NavigateToZenreRexUserList> {

    override fun apply(it: SearchQuery.SearchUserClicked): NavCommand.NavigateToZenreRexUserList =
        NavCommand.NavigateToZenreRexUserList(
            Route.HomeTab.ZenreRex.UserList(
                username = it.username,
                nickname = it.nickname,
                official = it.official
            )
        )
}
