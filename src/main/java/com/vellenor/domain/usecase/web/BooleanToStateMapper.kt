package com.vellenor.domain.usecase.web

import io.reactivex.rxjava3.functions.Function

/**
 * Boolean 을 State 로 변환하는 Mapper class
 */
object BooleanToStateMapper : Function<Boolean, WebEffect.WebInitialization> {
    /**
     * In WebUseCase this only receives true, after the boolean filter.
     */
    override fun apply(t: Boolean): WebEffect.WebInitialization {
        return WebEffect.WebInitialization(t)
    }
}
