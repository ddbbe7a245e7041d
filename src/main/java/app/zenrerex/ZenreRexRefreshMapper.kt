/*
 * Maps a TagList route to a tag list command holding a new TagList with the same tag; other input
 * throws.
 */
package app.zenrerex

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object ZenreRexRefreshMapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        val tagList = t as Route.HomeTab.ZenreRex.TagList
        return NavCommand.NavigateToZenreRexTagList(Route.HomeTab.ZenreRex.TagList(tagList.tag))
    }
}
