/*
 * Closed set of effects; BackPressedMapper builds ShouldBlockingBack and DismissMapper builds
 * Dismiss.
 */
package com.vellenor.domain.usecase.web

sealed class WebEffect {
    data class WebInitialization(val init: Boolean) : WebEffect()
    data class WebUrl(val url: String, val token: String) : WebEffect()
    data class RefreshTokenAndRedirect(val success: Boolean, val redirectionUrl: String) : WebEffect()
    data class ShouldBlockingBack(val block: Boolean) : WebEffect()
    /**
     * Dismiss and Idle are plain classes, so two separate instances never compare equal.
     */
    class Dismiss : WebEffect()
    class Idle : WebEffect()
}
