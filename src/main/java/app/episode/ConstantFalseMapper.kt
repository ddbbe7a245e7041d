/*
 * Maps every viewport-entered event to false and ignores its contents. ConstantTrueMapper does the
 * same for exits.
 */
package app.episode

import app.episode.EpisodeEvent.ViewportEvent
import io.reactivex.rxjava3.functions.Function

object ConstantFalseMapper : Function<ViewportEvent.ViewportEntered, Boolean> {
    override fun apply(it: ViewportEvent.ViewportEntered): Boolean {
        return false
    }
}
