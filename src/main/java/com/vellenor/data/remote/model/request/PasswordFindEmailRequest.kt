/*
 * Password reset by email body that pairs the local user environment entity with the address.
 */
package com.vellenor.data.remote.model.request

import com.vellenor.data.local.entity.UserEnvironment

data class PasswordFindEmailRequest(
    val userEnvironment: UserEnvironment,
    val email: String
)
