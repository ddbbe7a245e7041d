/*
 * Agreement flags: three default to true, optionalPrivacy must be given, and marketingEmail
 * defaults to null.
 */
package com.vellenor.data.remote.model.request

data class UserAgreementRequest(
    val terms: Boolean = true,
    val necessaryPrivacy: Boolean = true,
    val legal: Boolean = true,
    val optionalPrivacy: Boolean,
    val marketingEmail: Boolean? = null
)
