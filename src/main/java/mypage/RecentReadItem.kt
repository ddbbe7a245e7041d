/*
 * Defines the rows of the recently read list: a count header, one row per episode keyed by episode
 * id, and an empty-state placeholder with a guide image and message.
 */
package mypage

import app.extensions.TextFormatter
import app.resources.ScreenUtils
import com.vellenor.R
import com.vellenor.data.local.entity.RecentReadEpisode
import app.list.ListItem

sealed class RecentReadItem(id: String) : ListItem(id) {
    /**
     * The id embeds the count, for example recentReadItemsCount5, so a changed count produces a
     * new list id.
     */
    data class CountItem(
        override val count: Int
    ) : RecentReadItem(
        id = "recentReadItemsCount$count"
    ), CountedItem {
        override val isExpanded: Boolean
            get() = true

        override fun getLabel(): String = TextFormatter.formatCount(count)
    }

    data class EpisodeItem(
        @JvmField val recentReadEpisode: RecentReadEpisode
    ) : RecentReadItem(
        id = recentReadEpisode.episodeId.toString()
    )

    /**
     * The default text is read from the shared context when the item is built. The id and getLevel
     * both come from imageRes.
     */
    data class EmptyItem(
        val imageRes: Int = R.drawable.img_guide_my_lastest,
        override val text: String = ScreenUtils.context.getString(R.string.recent_read_comic_empty)
    ) : RecentReadItem(
        id = imageRes.toString()
    ), TextItem {
        override fun getLevel(): Int = imageRes
    }
}
