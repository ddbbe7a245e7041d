/*
 * Builds a Route.Episode2.Viewer from a Triple of episode id, auto-scroll state and binge state.
 */
package app.episode

import app.nav.Route
import functions.Mapper

object EpisodeOptionMapper : Mapper {
    override fun apply(value: Any): Any {
        // The slots must hold Long, AutoScrollState and Binge in that order, or a cast below
        // throws.
        value as Triple<*, *, *>
        val episodeId = (value.first as Long)
        val autoScroll = (value.second as ViewerState.AutoScrollState)
        val isBinge = (value.third as ViewerState.Binge)
        return Route.Episode2.Viewer(episodeId, isBinge.binged, autoScroll.speed)
    }

}
