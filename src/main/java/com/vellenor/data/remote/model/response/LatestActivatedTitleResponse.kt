/*
 * Carries only the zone-aware activation time of the latest episode.
 */
package com.vellenor.data.remote.model.response

import java.time.ZonedDateTime

data class LatestActivatedTitleResponse(
    val latestEpisodeActivatedAt: ZonedDateTime,
)
