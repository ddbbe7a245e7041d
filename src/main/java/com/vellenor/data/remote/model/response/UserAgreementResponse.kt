/*
 * Carries five boolean agreement flags, one for each terms or consent item.
 */
package com.vellenor.data.remote.model.response

data class UserAgreementResponse(
    val terms: Boolean,
    val necessaryPrivacy: Boolean,
    val legal: Boolean,
    val marketingEmail: Boolean,
    val optionalPrivacy: Boolean
)
