/*
 * Builds an end_read_episode Braze event for an Episode, with properties from the view model's
 * buildTitleProperties.
 */
package app.episode

import app.analytics.events.BrazeEventEntity
import com.vellenor.data.local.entity.Episode
import functions.Mapper

class EndReadEventMapper3(private val viewModel: EpisodeViewModel2) : Mapper {
    override fun apply(value: Any): Any {
        value as Episode
        return BrazeEventEntity("end_read_episode", viewModel.buildTitleProperties(value))
    }
}
