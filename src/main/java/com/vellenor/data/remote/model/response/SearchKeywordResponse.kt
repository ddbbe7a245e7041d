/*
 * Response model carrying a list of search keyword strings.
 */
package com.vellenor.data.remote.model.response

data class SearchKeywordResponse(
  val keywords: List<String>
)
