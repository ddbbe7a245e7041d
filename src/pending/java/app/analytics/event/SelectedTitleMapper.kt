/*
 * Pulls the title id out of a main recommended title click, typed as Any?.
 */
package app.analytics.event

import functions.Mapper

object SelectedTitleMapper : Mapper<EpisodeBinding.MainRecommendTitleClicked, Any?> {
  override fun apply(click: EpisodeBinding.MainRecommendTitleClicked): Any? {
    return click.titleId
  }
}
