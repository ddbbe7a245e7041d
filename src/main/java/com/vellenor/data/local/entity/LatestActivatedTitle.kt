/*
 * Wraps the latest episode activation timestamp from a remote response in a local entity, keeping
 * the response's ZonedDateTime and its zone unchanged.
 */
package com.vellenor.data.local.entity

import com.vellenor.data.remote.model.response.LatestActivatedTitleResponse
import java.time.ZonedDateTime

data class LatestActivatedTitle(
    val latestEpisodeActivatedAt: ZonedDateTime
) {
    companion object {
        fun of(response: LatestActivatedTitleResponse) =
            LatestActivatedTitle(
                latestEpisodeActivatedAt = response.latestEpisodeActivatedAt
            )
    }
}
