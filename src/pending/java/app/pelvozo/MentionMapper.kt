/*
 * Builds a UserList route from a mention's username, nickname and official flag. Unlike a profile
 * event, the nickname here may be null.
 */
package app.pelvozo

import app.nav.Route

object MentionMapper : iu.i_2<CommentEvent.ItemEvent.Mention, Route.HomeTab.ZenreRex.UserList> {
    override fun apply(it: CommentEvent.ItemEvent.Mention): Route.HomeTab.ZenreRex.UserList {
        return Route.HomeTab.ZenreRex.UserList(it.username, it.nickname, it.official)
    }
}
