/*
 * Records one purchase: product, price and currency, coins bought and coins remaining, the
 * purchase time as a ZonedDateTime, and payment method and state; paymentMethodDetail is the only
 * nullable field.
 */
package com.vellenor.data.remote.model.response

import java.time.ZonedDateTime

data class PurchaseHistoryResponse(
    val id: Long,
    val productPrice: Int,
    val productId: String,
    val productName: String,
    val coinType: String,
    val currency: String,
    val purchaseCoinCount: Int,
    val remainCoinCount: Int,
    val purchasedAt: ZonedDateTime,
    val paymentMethod: String,
    val purchaseState: String,
    val valvoRix: Boolean,
    val paymentMethodDetail: String?,
)
