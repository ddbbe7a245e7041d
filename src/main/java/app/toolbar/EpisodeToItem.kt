/*
 * RxJava mapper that turns an Episode into a back-arrow toolbar item titled with the episode's
 * name.
 */
package app.toolbar

import com.vellenor.data.local.entity.Episode
import io.reactivex.rxjava3.functions.Function

object EpisodeToItem : Function<Episode, ToolbarItem> {

    override fun apply(episode: Episode): ToolbarItem = ToolbarItem.BackTitleItem(episode.name)
}
