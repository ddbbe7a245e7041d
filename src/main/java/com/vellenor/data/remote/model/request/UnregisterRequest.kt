/*
 * Holds the single refresh token that an unregister request carries.
 */
package com.vellenor.data.remote.model.request

data class UnregisterRequest(
    val refreshToken: String
)
