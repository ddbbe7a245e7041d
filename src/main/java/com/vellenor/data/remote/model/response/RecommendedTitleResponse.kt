/*
 * Response model with main and sub text, titles typed as the local entity's Title class, and a
 * tracking-log map that may be null.
 */
package com.vellenor.data.remote.model.response

import com.vellenor.data.local.entity.RecommendedTitle

data class RecommendedTitleResponse(
  val mainText: String,
  val subText: String,
  val titles: List<RecommendedTitle.Title>,
  val modelTrackingLog: Map<String, String>?
)
