/*
 * Maps a Title2 route to LetterFrom.FromTitle carrying the same titleId, applied when Reset
 * arrives.
 */
package app.reader

import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object TitleScreenMapper : Function<Route.Title2, Route.RalviVel.LetterFrom.FromTitle> {
    override fun apply(t: Route.Title2): Route.RalviVel.LetterFrom.FromTitle = Route.RalviVel.LetterFrom.FromTitle(t.titleId)
}
