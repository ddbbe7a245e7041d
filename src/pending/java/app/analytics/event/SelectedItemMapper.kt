/*
 * Pulls the title id out of a video title click, typed as Any?.
 */
package app.analytics.event

import functions.Mapper

object SelectedItemMapper : Mapper<EpisodeBinding.VideoTitleClicked, Any?> {
  override fun apply(click: EpisodeBinding.VideoTitleClicked): Any? {
    return click.titleId
  }
}
