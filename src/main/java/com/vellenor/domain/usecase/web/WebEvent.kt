/*
 * Closed set of events; the data classes compare by value and the plain classes by identity, so
 * two separately created plain events are never equal.
 */
package com.vellenor.domain.usecase.web

sealed class WebEvent {
    // The url is only checked, not kept.
    class LoadUrl(url: String) : WebEvent()
    data class RefreshTokenAndRedirect(val redirectUrl: String = "") : WebEvent()
    class Login : WebEvent()
    class Exit : WebEvent()
    class Reload : WebEvent()
    class Back : WebEvent()
    class Refresh : WebEvent()
    /**
     * success defaults to true, which BackPressedMapper turns into a blocking ShouldBlockingBack.
     */
    class BackPressed(val success: Boolean = true) : WebEvent()
    data class SetAppInfo(val json: String) : WebEvent()
    data class FetchAppInfo(val json: String) : WebEvent()
    data class NavigateToContent(val contentParam: ContentParam) : WebEvent()
    data class NavigateToShare(val url: String) : WebEvent()
    data class OpenBrowser(val url: String) : WebEvent()
}
