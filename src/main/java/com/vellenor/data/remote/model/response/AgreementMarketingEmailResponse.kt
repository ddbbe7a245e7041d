/*
 * Wraps a single Boolean, agreed, which has no default value.
 */
package com.vellenor.data.remote.model.response

data class AgreementMarketingEmailResponse(
    val agreed: Boolean
)
