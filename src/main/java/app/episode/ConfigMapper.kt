/*
 * Uses the Episode only as a trigger and returns the view model's actionRelay, filtered to
 * VisibleItemPosition events.
 */
package app.episode

import com.vellenor.data.local.entity.Episode
import functions.Mapper

class ConfigMapper(private val viewModel: EpisodeViewModel2) : Mapper {
    override fun apply(value: Any): Any {
        value as Episode
        return viewModel.actionRelay.ofType(EpisodeEvent.VisibleItemPosition::class.java)
    }
}
