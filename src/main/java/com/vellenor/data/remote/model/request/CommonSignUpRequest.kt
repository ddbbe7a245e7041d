/*
 * Abstract base giving each sign-up request variant the same agreement and profile shape, with
 * subclasses supplying both values.
 */
package com.vellenor.data.remote.model.request

abstract class CommonSignUpRequest {

    abstract val userAgreement: UserAgreement

    abstract val userProfile: UserProfile

    /**
     * The three required consents default to true, so callers must pass only the two optional
     * choices.
     */
    data class UserAgreement(
        val terms: Boolean = true,
        val necessaryPrivacy: Boolean = true,
        val legal: Boolean = true,
        val optionalPrivacy: Boolean,
        val marketingEmail: Boolean
    )

    data class UserProfile(
        val profileId: Long,
        val nickname: String,
        val profileImageUrl: String,
        val dateOfBirth: String,
        val gender: String
    )
}
