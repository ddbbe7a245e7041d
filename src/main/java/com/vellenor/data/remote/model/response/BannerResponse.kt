/*
 * Describes a banner by id and image URL, plus a payload that is exactly one of three kinds: a
 * content reference, or a target URL for either a web view or a web browser.
 */
package com.vellenor.data.remote.model.response

import com.vellenor.data.local.entity.Banner

class BannerResponse(
    val id: Long,
    val imageUrl: String,
    val payload: BannerPayload
) {
    /**
     * Being sealed, a when over this type is exhaustive only when it covers Content, WebView and
     * WebBrowser.
     */
    sealed class BannerPayload {

        data class Content(
            val contentId: Long,
            val contentType: Banner.BannerPayload.Content.ContentType
        ) : BannerPayload()

        data class WebView(val targetUrl: String) : BannerPayload()

        data class WebBrowser(val targetUrl: String) : BannerPayload()
    }
}
