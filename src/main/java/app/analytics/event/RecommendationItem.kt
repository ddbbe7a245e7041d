package app.analytics.event

import app.list.ListItem
import com.vellenor.data.local.entity.Home

/**
 * RecommendationItems
 */
data class RecommendationItem(
  val title: Home.HomePayload.HomeRecommendation.Title,
  val subject: Home.HomePayload.HomeRecommendation.Subject,
) : ListItem(title.id.toString())
