package com.vellenor.domain.usecase.web

import io.reactivex.rxjava3.functions.Function

/**
 * True 값을 반환해 주는 Mapper class
 */
object TrueMapper : Function<WebEvent.Login, Boolean> {
    /**
     * Marks the initial-load flag as set by a login.
     */
    override fun apply(t: WebEvent.Login): Boolean {
        return true
    }
}
