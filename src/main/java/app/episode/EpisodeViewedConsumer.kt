package app.episode

import app.analytics.events.LogEntity
import io.reactivex.rxjava3.functions.Consumer

class EpisodeViewedConsumer(
    private val viewModel: EpisodeViewModel2
) : Consumer<LogEntity> {
    override fun accept(it: LogEntity) {
        // Every entity goes unchanged to the view model's log repository.
        viewModel.logRepository.log(it)
    }
}
