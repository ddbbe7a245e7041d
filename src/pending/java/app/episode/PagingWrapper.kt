package app.episode

import app.nav.Route
import iu.i_2

object PagingWrapper : i_2<EpisodeEvent.SearchQueryChanged, Route.HomeTab.ZenreRex.TagList> {
    override fun apply(it: EpisodeEvent.SearchQueryChanged): Route.HomeTab.ZenreRex.TagList {
        // The query text becomes the tag list keyword unchanged.
        return Route.HomeTab.ZenreRex.TagList(keyword = it.query)
    }
}
