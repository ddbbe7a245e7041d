/*
 * Wraps a refresh response as a redirect effect; success is true only for ResponseResult.Success,
 * and the URL always comes from the constructor's event.
 */
package com.vellenor.domain.usecase.web

import com.vellenor.data.remote.model.ResponseResult
import io.reactivex.rxjava3.functions.Function

/**
 * 응답 결과를 State 에 적용해주는 Mapper class
 */
class ResponseToStateMapper(private val event: WebEvent.RefreshTokenAndRedirect) : Function<Any, WebEffect.RefreshTokenAndRedirect> {
    override fun apply(t: Any): WebEffect.RefreshTokenAndRedirect {
        // A value that is not a ResponseResult makes this cast throw ClassCastException.
        t as ResponseResult<*>
        val success = t is ResponseResult.Success<*>

        return WebEffect.RefreshTokenAndRedirect(redirectionUrl = event.redirectUrl, success = success)
    }
}
