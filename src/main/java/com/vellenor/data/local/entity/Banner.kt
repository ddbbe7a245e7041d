/*
 * Builds a local Banner from a BannerResponse, converting the response payload through
 * BannerPayload.of into a web view, web browser or content payload. The companion helpers then
 * reduce any payload to an identifier string and a type label.
 */
package com.vellenor.data.local.entity

import com.vellenor.data.remote.model.response.BannerResponse
import java.util.Locale

data class Banner(
    val imageUrl: String,
    val eventType: String,
    val payload: BannerPayload,
    val contentId: Long = -1,
    val id: Long,
    val description: String = "eventType=$eventType,imageUrl=$imageUrl,contentId=$contentId"
) {
    enum class EventType {
        HOME,
        TITLE_WORKING,
        TITLE_CLOSE,
        TITLE,
        ALL_EPISODE,
        MY_PAGE
    }

    enum class BannerType {
        PAGE, WEB_VIEW, WEB_BROWSER
    }

    /**
     * The subclass constructors accept any BannerType; only BannerPayload.of fixes the pairing of
     * WebView with WEB_VIEW, WebBrowser with WEB_BROWSER and Content with PAGE.
     */
    sealed class BannerPayload(val type: BannerType) {
        data class WebView(val bannerType: BannerType, val targetUrl: String) : BannerPayload(bannerType)

        data class WebBrowser(val bannerType: BannerType, val targetUrl: String) : BannerPayload(bannerType)

        data class Content(val bannerType: BannerType, val contentId: Long, val contentType: ContentType) :
            BannerPayload(bannerType) {
            enum class ContentType {
                TITLE, EPISODE, INTERVIEW;
            }
        }

        companion object {
            fun of(payloadResponse: BannerResponse.BannerPayload) = when (payloadResponse) {
                is BannerResponse.BannerPayload.WebView -> WebView(
                    bannerType = BannerType.WEB_VIEW, targetUrl = payloadResponse.targetUrl
                )

                is BannerResponse.BannerPayload.WebBrowser -> WebBrowser(
                    bannerType = BannerType.WEB_BROWSER, targetUrl = payloadResponse.targetUrl
                )

                is BannerResponse.BannerPayload.Content -> Content(
                    bannerType = BannerType.PAGE,
                    contentId = payloadResponse.contentId,
                    contentType = payloadResponse.contentType
                )
            }
        }
    }

    companion object {
        /**
         * Locale.ENGLISH keeps lowercasing independent of the device locale, so TITLE_WORKING
         * always becomes "title_working". contentId is not read from the response and stays -1
         * unless passed.
         */
        fun of(type: EventType, bannerResponse: BannerResponse, contentId: Long = -1) = Banner(
            imageUrl = bannerResponse.imageUrl,
            eventType = type.name.lowercase(Locale.ENGLISH),
            payload = BannerPayload.of(bannerResponse.payload),
            id = bannerResponse.id,
            contentId = contentId
        )

        /**
         * Both web payloads yield their target URL, while Content yields its decimal id, e.g. 42
         * gives "42".
         */
        fun logContentId(payload: BannerPayload) = when (payload) {
            is BannerPayload.WebView -> payload.targetUrl
            is BannerPayload.WebBrowser -> payload.targetUrl
            is BannerPayload.Content -> payload.contentId.toString()
        }

        /**
         * Web labels drop the underscore, so WEB_VIEW logs as WEBVIEW, while content labels match
         * the ContentType names.
         */
        fun logContentType(payload: BannerPayload): String {
            println(payload)
            return when (payload) {
                is BannerPayload.WebView -> "WEBVIEW"
                is BannerPayload.WebBrowser -> "WEBBROWSER"
                is BannerPayload.Content -> when (payload.contentType) {
                    BannerPayload.Content.ContentType.TITLE -> "TITLE"
                    BannerPayload.Content.ContentType.EPISODE -> "EPISODE"
                    BannerPayload.Content.ContentType.INTERVIEW -> "INTERVIEW"
                }
            }
        }
    }
}
