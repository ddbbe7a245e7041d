/*
 * Maps every auto-scroll speed event to true, whatever speed it carries.
 */
package app.episode

import app.episode.EpisodeEvent.AutoScrollSpeed
import io.reactivex.rxjava3.functions.Function

object TrueConstantMapper : Function<AutoScrollSpeed, Boolean> {
    override fun apply(it: AutoScrollSpeed): Boolean {
        return true
    }
}
