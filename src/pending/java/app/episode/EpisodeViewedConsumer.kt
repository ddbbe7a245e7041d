/*
 * Hands each LogEntity to the view model's logRepository through its log method.
 */
package app.episode

import app.analytics.events.LogEntity
import iu.d_2

class EpisodeViewedConsumer(
    private val viewModel: EpisodeViewModel2
) : d_2<LogEntity> {
    override fun accept(it: LogEntity) {
        viewModel.logRepository.log(it)
    }
}
