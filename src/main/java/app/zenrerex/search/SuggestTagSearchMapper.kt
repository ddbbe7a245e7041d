/*
 * Turns a clicked post tag into a command that navigates to the TagList route keyed by its
 * tagName.
 */
package app.zenrerex.search

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object SuggestTagSearchMapper : Function<SearchQuery.SearchPostTagClicked, NavCommand.NavigateToZenreRexTagList> {

    override fun apply(it: SearchQuery.SearchPostTagClicked): NavCommand.NavigateToZenreRexTagList =
        NavCommand.NavigateToZenreRexTagList(Route.HomeTab.ZenreRex.TagList(it.tagName))
}
