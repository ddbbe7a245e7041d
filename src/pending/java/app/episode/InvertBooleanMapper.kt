package app.episode

import app.episode.EpisodeState.BgmState
import io.reactivex.functions.Function

object InvertBooleanMapper : Function<BgmState, BgmState> {
    /**
     * Returns a new state with the playing flag flipped, built from the input's value.
     */
    override fun apply(it: BgmState): BgmState {
        return BgmState(!it.isPlaying)
    }
}
