/*
 * Holds a single flag telling whether the password has expired.
 */
package com.vellenor.data.remote.model.response

data class CheckPasswordExpiredResponse(
    val expired: Boolean
)
