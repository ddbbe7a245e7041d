/*
 * Builds a UserList route from a profile event's username, nickname and official flag. The event
 * id is not carried over.
 */
package app.pelvozo

import app.nav.Route

object UserProfileMapper : io.reactivex.rxjava3.functions.Function<CommentEvent.ItemEvent.UserProfile, Route.HomeTab.ZenreRex.UserList> {
    override fun apply(it: CommentEvent.ItemEvent.UserProfile): Route.HomeTab.ZenreRex.UserList {
        return Route.HomeTab.ZenreRex.UserList(it.username, it.nickname, it.official)
    }
}
