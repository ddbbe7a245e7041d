package com.vellenor.domain.usecase.web

import io.reactivex.rxjava3.functions.Function

/**
 * Url 을 WebUrl State 로 변환하는 Mapper class
 */
class UrlStateMapper(private val useCase: WebUseCase) : Function<String, WebEffect.WebUrl> {
    override fun apply(t: String): WebEffect.WebUrl {
        // The token is empty unless the URL host matches an allowed suffix.
        return WebEffect.WebUrl(url = t, token = useCase.getTokenForHost(t))
    }
}
