/*
 * Carries an email sign-up: shared agreement and profile, plus email, password and code.
 */
package com.vellenor.data.remote.model.request

data class SignUpEmailRequest(
    override val userAgreement: CommonSignUpRequest.UserAgreement,
    override val userProfile: CommonSignUpRequest.UserProfile,
    val email: String,
    val password: String,
    val code: String
) : CommonSignUpRequest()
