package app.toolbar

import com.vellenor.data.local.entity.Episode
import iu.i_2

object EpisodeToItem : i_2<Episode, ToolbarItem> {

    /**
     * Titles the toolbar with the episode's name in BackTitleItem's dark style.
     */
    override fun apply(episode: Episode): ToolbarItem = ToolbarItem.BackTitleItem(episode.name)
}
