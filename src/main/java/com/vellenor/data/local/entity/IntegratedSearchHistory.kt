/*
 * Pairs a search history name with its creation time, which carries no time zone.
 */
package com.vellenor.data.local.entity

import java.time.LocalDateTime

data class IntegratedSearchHistory(
    val name: String,
    val createdAt: LocalDateTime,
)
