/*
 * Wraps a server welcome text and replaces every literal ${nickname} with the signed-in user's
 * nickname; the backslash keeps Kotlin from reading it as a string template.
 */
package com.vellenor.data.local.entity

import com.vellenor.data.remote.model.response.WelcomeMessageResponse

data class WelcomeMessage(
    val message: String
) {
    companion object {

        fun of(response: WelcomeMessageResponse) = WelcomeMessage(response.message)
    }

    // Signed users get the nickname placeholder filled in
    fun userMessage(user: User) = when (user) {
        is User.NoneSignedUser -> message
        is User.SignedUser -> message.replace("\${nickname}", user.profile.nickname)
    }
}
