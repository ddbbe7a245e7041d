/*
 * Builds a start_read_episode Braze event from the second argument's Episode using
 * buildTitleProperties; the first argument is not read.
 */
package app.episode

import app.analytics.events.BrazeEventEntity
import com.vellenor.data.local.entity.Episode
import functions.BiMapper

class StartReadBiMapper(private val viewModel: EpisodeViewModel2) : BiMapper {
    override fun apply(t1: Any, t2: Any): Any {
        t2 as Episode
        return BrazeEventEntity("start_read_episode", viewModel.buildTitleProperties(t2))
    }
}
