/*
 * Stores the episode's title id as the recent title in appboyStore and its title name as the
 * recent_title_name string attribute, then returns Unit.
 */
package app.episode

import com.vellenor.data.local.entity.Episode
import functions.Mapper

class RecentTitleSaver(private val viewModel: EpisodeViewModel2) : Mapper {
    override fun apply(value: Any): Any {
        value as Episode
        viewModel.appboyStore.setRecentTitleId(value.title.id)
        viewModel.appboyStore.setStringUserAttribute("recent_title_name", value.title.name)
        return Unit
    }
}
