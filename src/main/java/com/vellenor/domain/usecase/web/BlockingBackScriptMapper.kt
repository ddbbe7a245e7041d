/*
 * Ignores the Back event and returns a fixed javascript: URL that calls blockingBack on the page's
 * vellenorAndroid object.
 */
package com.vellenor.domain.usecase.web

import io.reactivex.rxjava3.functions.Function

/**
 * 뒤로가기 차단 Script 를 생성해주는 class
 */
class BlockingBackScriptMapper(private val useCase: WebUseCase) : Function<WebEvent.Back, String> {
    override fun apply(t: WebEvent.Back): String {
        return "javascript:vellenorAndroid.blockingBack();"
    }
}
