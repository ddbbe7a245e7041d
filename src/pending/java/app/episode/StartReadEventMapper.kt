/*
 * Builds the start_read_episode Amplitude event for an Episode and attaches user properties about
 * recently read titles; the first argument is not read.
 */
package app.episode

import app.analytics.events.AmplitudeEventEntity
import com.vellenor.data.local.entity.Episode
import com.vellenor.data.local.entity.RecentReadEpisode
import functions.TriMapper

class StartReadEventMapper(private val viewModel: EpisodeViewModel2) : TriMapper {
    override fun apply(t: Any, u: Any, v: Any): Any {
        u as Episode
        v as List<RecentReadEpisode>
        val event = AmplitudeEventEntity(
                AmplitudeEventEntity.EventCategory.EpisodeView,
                "start_read_episode",
                viewModel.buildEpisodeProperties(u)
        )
        // User properties start from the event's last_episode date params, then add the titles
        // read and their count. For example, three entries give cnt_of_titles_read 3 and three
        // names, repeats included.
        val properties = event.buildDateParams("last_episode").toMutableMap()
        val titleNames = v.map { it.titleName }
        properties["list_of_titles_read"] = titleNames.toList()
        properties["cnt_of_titles_read"] = v.size
        event.userProperties = properties
        return event
    }
}
