/*
 * Wraps a list of seasons; as a plain class it compares by reference.
 */
package com.vellenor.data.remote.model.response

class SeasonListResponse(
  val seasons: List<SeasonResponse>
)
