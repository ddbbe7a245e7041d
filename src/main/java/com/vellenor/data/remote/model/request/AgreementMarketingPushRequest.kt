/*
 * Holds a single device id as the body of a marketing push agreement request.
 */
package com.vellenor.data.remote.model.request

data class AgreementMarketingPushRequest(
    val deviceId: String
)
