/*
 * Holds email and password credentials together with a UserEnvironment.
 */
package com.vellenor.data.remote.model.request

import com.vellenor.data.local.entity.UserEnvironment

data class SignInEmailRequest(
    val email: String,
    val password: String,
    val userEnvironment: UserEnvironment
)
