/*
 * Carries receipt data and a product id; storeType defaults to "GOOGLE" when omitted.
 */
package com.vellenor.data.remote.model.request

data class VerifyPurchaseRequest(
    val receiptData: String,
    val productId: String,
    val storeType: String = "GOOGLE"
)
