/*
 * Response model for a named group of titles, each with id, name, image URL and creator name.
 */
package com.vellenor.data.remote.model.response

data class RecommendedTitleClosedResponse(
  val name: String,
  val titles: List<Title>
) {
  data class Title(
    val titleId: Long,
    val name: String,
    val imageUrl: String,
    val creatorName: String
  )
}
