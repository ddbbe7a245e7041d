package app.episode

import app.episode.EpisodeState.AutoScrollState
import io.reactivex.functions.Predicate

object PositiveCountFilter : Predicate<AutoScrollState> {
    override fun test(it: AutoScrollState): Boolean {
        // Drops states whose speed is zero or negative; only positive speeds pass.
        return it.speed > 0
    }
}
