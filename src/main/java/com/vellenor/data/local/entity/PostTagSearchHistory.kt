/*
 * Pairs a searched tag name with the local date-time it was created.
 */
package com.vellenor.data.local.entity

import java.time.LocalDateTime

data class PostTagSearchHistory(
    val name: String,
    val createdAt: LocalDateTime,
)
