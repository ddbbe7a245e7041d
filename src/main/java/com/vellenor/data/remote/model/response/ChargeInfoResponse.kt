/*
 * Describes a remote episode's access terms: charge type, coin cost, duration, and optional free
 * and rental-expiry times.
 */
package com.vellenor.data.remote.model.response

import java.time.ZonedDateTime

data class ChargeInfoResponse(
    val name: String,
    val episodeNumber: Long,
    val titleId: Long,
    val chargeType: ChargeType,
    val durationHours: Int,
    val useCoin: Int,
    val freeAt: ZonedDateTime? = null,
    val rentExpireAt: ZonedDateTime? = null,
    val hasAd: Boolean = false
) {
    /**
     * Three access kinds the remote source may report.
     */
    enum class ChargeType {
        FREE, PAID, PREVIEW
    }
}
