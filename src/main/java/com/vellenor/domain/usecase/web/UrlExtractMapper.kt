/*
 * Returns the redirect URL of a refresh result without looking at its success flag.
 */
package com.vellenor.domain.usecase.web

import io.reactivex.rxjava3.functions.Function

/**
 * Url 추출 mapper class
 */
object UrlExtractMapper : Function<WebEffect.RefreshTokenAndRedirect, String> {
    override fun apply(t: WebEffect.RefreshTokenAndRedirect): String {
        return t.redirectionUrl
    }
}
