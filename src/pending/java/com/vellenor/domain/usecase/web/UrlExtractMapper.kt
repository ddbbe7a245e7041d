package com.vellenor.domain.usecase.web

import io.reactivex.functions.Function

/**
 * Url 추출 mapper class
 */
object UrlExtractMapper : Function<WebEffect.RefreshResult, String> {
    override fun apply(t: WebEffect.RefreshResult): String {
        // Callers guarantee a non-empty URL through NonEmptyUrlFilter.
        return t.redirectionUrl
    }
}
