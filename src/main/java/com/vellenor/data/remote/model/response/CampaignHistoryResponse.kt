/*
 * Describes one campaign history entry with coin counts, creation and expiry times, and an expired
 * flag.
 */
package com.vellenor.data.remote.model.response

import java.time.ZonedDateTime

data class CampaignHistoryResponse(
    val id: Long,
    val campaignName: String,
    val coinCount: Int,
    val remainCoinCount: Int,
    val createdAt: ZonedDateTime,
    val expiredAt: ZonedDateTime,
    val expired: Boolean
)
