/*
 * Wraps a remote payment-approval reply: a message and a code, plus card approval details when
 * data is present.
 */
package com.vellenor.data.remote.model.response

data class ValvoRixResponse(
    val data: Data?,
    val message: String,
    val code: String
) {
    /**
     * Card approval record: dates stay unparsed strings, amounts are typed as Number, and
     * cancelDateTime may be null.
     */
    data class Data(
        val cardApproveNumber: String,
        val cardName: String,
        val cardNumber: String,
        val installmentMonth: String,
        val approveDateTime: String,
        val cancelDateTime: String?,
        val itemName: String,
        val serviceTradeNo: Number,
        val supplyAmount: Number,
        val amount: Number,
        val woowaBrosBusinessInfo: WoowaBrosBusinessInfo
    )

    /**
     * Seller business details nested in each approval record.
     */
    data class WoowaBrosBusinessInfo(
        val businessName: String,
        val businessNumber: String,
        val ceoName: String,
        val telNumber: String,
        val address: String
    )

}
