/*
 * Turns a search query change into a TagList route whose tag is the query text, unchanged.
 */
package app.episode

import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object PagingWrapper : Function<EpisodeEvent.SearchQueryChanged, Route.HomeTab.ZenreRex.TagList> {
    override fun apply(it: EpisodeEvent.SearchQueryChanged): Route.HomeTab.ZenreRex.TagList {
        return Route.HomeTab.ZenreRex.TagList(tag = it.query)
    }
}
