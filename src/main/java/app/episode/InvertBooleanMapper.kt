/*
 * Returns a new BGM state with the playing flag flipped; the input state is not modified.
 */
package app.episode

import app.episode.ViewerState.BgmState
import io.reactivex.rxjava3.functions.Function

object InvertBooleanMapper : Function<BgmState, BgmState> {
    override fun apply(it: BgmState): BgmState {
        return BgmState(!it.isPlaying)
    }
}
