/*
 * Response model for one search result that reuses local entity types for its type, status,
 * creator and badges, holds genres and a likes count, and carries activation and creation times as
 * zone-aware ZonedDateTime values.
 */
package com.vellenor.data.remote.model.response

import com.vellenor.data.local.entity.Badge
import com.vellenor.data.local.entity.TitleList
import com.vellenor.data.local.entity.TitleStatus
import com.vellenor.data.local.entity.TitleType
import java.time.ZonedDateTime

data class SearchResponse(
  val id: Long,
  val name: String,
  val type: TitleType,
  val status: TitleStatus,
  val listThumbnailImageUrl: String,
  val shortDescription: String,
  val creator: TitleList.Creator,
  val genres: List<String>,
  val badges: List<Badge>,
  val likesCount: Long,
  val activatedAt: ZonedDateTime,
  val createdAt: ZonedDateTime
)
