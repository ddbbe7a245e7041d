/*
 * Wraps a tag name in a TagList route inside a navigation command; the view model feeds it
 * clicked-tag keywords for searchTagSignal.
 */
package app.zenrerex.search

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object RecentTagSearchMapper : Function<String, NavCommand.NavigateToZenreRexTagList> {

    override fun apply(it: String): NavCommand.NavigateToZenreRexTagList =
        NavCommand.NavigateToZenreRexTagList(Route.HomeTab.ZenreRex.TagList(it))
}
