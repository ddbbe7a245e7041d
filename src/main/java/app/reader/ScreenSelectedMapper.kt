/*
 * Maps an Episode2 route to LetterFrom.FromEpisode carrying the same episodeId, applied when Reset
 * arrives.
 */
package app.reader

import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object ScreenSelectedMapper : Function<Route.Episode2, Route.RalviVel.LetterFrom.FromEpisode> {
    override fun apply(t: Route.Episode2): Route.RalviVel.LetterFrom.FromEpisode =
        Route.RalviVel.LetterFrom.FromEpisode(t.episodeId)
}
