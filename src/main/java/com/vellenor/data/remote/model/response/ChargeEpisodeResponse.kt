/*
 * Carries one remote episode record: titles, use state, coins spent, use time and expiry time.
 */
package com.vellenor.data.remote.model.response

import java.time.ZonedDateTime

data class ChargeEpisodeResponse(
    val id: Long,
    val title: String,
    val subTitle: String,
    val useState: String,
    val usedCoinCount: Int,
    val usedAt: ZonedDateTime,
    val expireAt: ZonedDateTime
)
