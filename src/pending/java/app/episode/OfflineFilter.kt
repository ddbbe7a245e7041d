/*
 * Passes an episode event only when the network detector reports no connection at that moment.
 */
package app.episode

import io.reactivex.functions.Predicate

class OfflineFilter(private val viewModel: EpisodeViewModel2) : Predicate<EpisodeEvent> {
    override fun test(it: EpisodeEvent): Boolean {
        return !viewModel.networkConnectDetector.isConnected()
    }
}
