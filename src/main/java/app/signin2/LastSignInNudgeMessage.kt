/*
 * Holds the provider for the nudge; it is null when upstream emitted null.
 */
package app.signin2

import com.vellenor.data.local.entity.Provider

data class LastSignInNudgeMessage(
    val provider: Provider?
)
