/*
 * One season: its number, name and episodes, typed as the local Season.Episode entity.
 */
package com.vellenor.data.remote.model.response

import com.vellenor.data.local.entity.Season

class SeasonResponse(
  val seasonNumber: Int,
  val name: String,
  val episodes: List<Season.Episode>
)
