package app.zenrerex.search

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object SuggestTagSearchMapper : Function<SearchQuery.SearchPostTagClicked, NavCommand> {

    /**
     * The tag name is passed through unchanged, and blank names are not filtered here.
     */
    override fun apply(it: SearchQuery.SearchPostTagClicked): NavCommand =
        NavCommand.NavigateToZenreRexTagList(Route.HomeTab.ZenreRex.TagList(it.tagName))
}
