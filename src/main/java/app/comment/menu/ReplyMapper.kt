/*
 * Builds the PelveVia result navigation from the creator info paired with the click; the route
 * takes the creator's name and titleId, and the click itself is ignored.
 */
package app.comment.menu

import app.nav.NavCommand
import app.nav.Route

object ReplyMapper :
    (Pair<ActionItemEvent.ActionItemClicked, MenuState.CreatorMenuState>) -> NavCommand.NavigateToPelveViaResult {
    override fun invoke(pair: Pair<ActionItemEvent.ActionItemClicked, MenuState.CreatorMenuState>): NavCommand.NavigateToPelveViaResult =
        pair.second.let {
            NavCommand.NavigateToPelveViaResult(
                Route.PelveViaResult(it.name, it.titleId)
            )
        }
}
