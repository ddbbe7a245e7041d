/*
 * Maps every home tab click to true, ignoring what the click holds.
 */
package app.analytics.event

import functions.Mapper

object EpisodeReadMapper : Mapper<EpisodeBinding.HomeTabClicked, Boolean> {
  override fun apply(click: EpisodeBinding.HomeTabClicked): Boolean {
    return true
  }
}
