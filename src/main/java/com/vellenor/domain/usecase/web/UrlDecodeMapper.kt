/*
 * Unwraps browser links: a URL with the vellenor browser prefix and no whitespace yields its
 * percent-decoded remainder, and any other URL is returned unchanged.
 */
package com.vellenor.domain.usecase.web

import io.reactivex.rxjava3.functions.Function
import java.net.URLDecoder
import java.util.regex.Pattern

/**
 * UrlDecode Mapper 를 적용하는 class
 */
class UrlDecodeMapper(private val useCase: WebUseCase) : Function<WebEvent.OpenBrowser, String> {
    override fun apply(t: WebEvent.OpenBrowser): String {
        val keywordPattern = "^vellenor://browser/\\S+$"
        val regex = Pattern.compile(keywordPattern)
        val matcher = regex.matcher(t.url)

        if (matcher.matches()) {
            val encode = "UTF-8"
            val pageUrl = t.url
            val decodedUrl = pageUrl.substringAfter("vellenor://browser/")
            val decodedUrlResult = URLDecoder.decode(decodedUrl, encode)
            return decodedUrlResult
        }
        return t.url
    }
}
