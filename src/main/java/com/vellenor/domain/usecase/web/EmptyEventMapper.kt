package com.vellenor.domain.usecase.web

import io.reactivex.rxjava3.functions.Function

/**
 * Idle Effect 를 반환해 주는 Mapper class
 */
object EmptyEventMapper : Function<Any, WebEffect.Idle> {
    override fun apply(t: Any): WebEffect.Idle {
        // The input is ignored. Both resume and page-finished events map here.
        return WebEffect.Idle()
    }
}
