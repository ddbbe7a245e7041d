/*
 * Holds one coin usage history entry: the amount spent, when it was spent, and its state.
 */
package com.vellenor.data.remote.model.response

import java.time.ZonedDateTime

data class UsageHistoryResponse(
    val id: Long,
    val title: String,
    val subTitle: String,
    val usedCoinCount: Int,
    val usedAt: ZonedDateTime,
    val useState: String
) {
    /**
     * Exact, case-sensitive match, so any other useState value counts as not canceled.
     */
    fun isCanceled(): Boolean {
        return useState == "CANCELED"
    }
}
