/*
 * Carries a social sign-up: shared agreement and profile, plus a provider and that provider's
 * access token.
 */
package com.vellenor.data.remote.model.request

import com.vellenor.data.local.entity.Provider

data class SignUpSocialRequest(
    override val userAgreement: CommonSignUpRequest.UserAgreement,
    override val userProfile: CommonSignUpRequest.UserProfile,
    val provider: Provider,
    val providerAccessToken: String
) : CommonSignUpRequest()
