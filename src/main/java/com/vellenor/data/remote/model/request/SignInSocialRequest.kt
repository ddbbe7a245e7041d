/*
 * Holds a Provider and an access token from that provider, plus a UserEnvironment, as one
 * immutable value.
 */
package com.vellenor.data.remote.model.request

import com.vellenor.data.local.entity.Provider
import com.vellenor.data.local.entity.UserEnvironment

data class SignInSocialRequest(
    val userEnvironment: UserEnvironment,
    val provider: Provider,
    val providerAccessToken: String
)
