/*
 * Pairs a searched keyword with the zone-less local date-time it was recorded.
 */
package com.vellenor.data.local.entity

import java.time.LocalDateTime

data class SearchHistory(
    val keyword: String,
    val createdAt: LocalDateTime
)
