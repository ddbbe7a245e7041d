package app.zenrerex

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object ZenreRexRefreshCopyMapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        // Same mapping as ZenreRexRefreshMapper; the input must be a TagList.
        val tagList = t as Route.HomeTab.ZenreRex.TagList
        return NavCommand.NavigateToZenreRexTagList(Route.HomeTab.ZenreRex.TagList(tagList.tag))
    }
}
