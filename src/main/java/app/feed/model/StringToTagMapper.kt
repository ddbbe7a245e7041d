/*
 * Maps a tag string to a navigation command for that tag's list, for use in RxJava map calls.
 */
package app.feed.model

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object StringToTagMapper : Function<String, NavCommand> {
    override fun apply(tag: String): NavCommand {
        return NavCommand.NavigateToZenreRexTagList(Route.HomeTab.ZenreRex.TagList(tag))
    }
}
