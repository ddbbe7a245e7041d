/*
 * Maps every viewport-exited event to true regardless of its contents, mirroring
 * ConstantFalseMapper for entries.
 */
package app.episode

import app.episode.EpisodeEvent.ViewportEvent
import io.reactivex.rxjava3.functions.Function

object ConstantTrueMapper : Function<ViewportEvent.ViewportExited, Boolean> {
    override fun apply(it: ViewportEvent.ViewportExited): Boolean {
        return true
    }
}
