/*
 * Pairs a coin type string with its count as one response item.
 */
package com.vellenor.data.remote.model.response

data class CoinResponse(
    val coinType: String,
    val count: Int
)
