/*
 * Copies the binge flag from an episode route into the viewer's Binge state, unchanged.
 */
package app.episode

import app.episode.ViewerState.Binge
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object BingeStateMapper : Function<Route.Episode2, Binge> {
    override fun apply(it: Route.Episode2): Binge {
        return Binge(it.isBinge)
    }
}
