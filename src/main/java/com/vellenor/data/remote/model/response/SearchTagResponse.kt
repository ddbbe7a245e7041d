/*
 * Response model carrying a list of search tag strings.
 */
package com.vellenor.data.remote.model.response

data class SearchTagResponse(
  val tags: List<String>
)
