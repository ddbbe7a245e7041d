/*
 * Immutable product values: id, name, coin type and count, a price typed as Number, and its
 * currency.
 */
package com.vellenor.data.remote.model.response

data class ProductResponse(
    val productId: String,
    val productName: String,
    val coinType: String,
    val coinCount: Int,
    val productPrice: Number,
    val currency: String,
)
