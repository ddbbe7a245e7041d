/*
 * Carries a receipt string and a product id as two immutable values.
 */
package com.vellenor.data.remote.model.response

data class VerifyPurchaseResponse(
    val receiptData: String,
    val productId: String
)
