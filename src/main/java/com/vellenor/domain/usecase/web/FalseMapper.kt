package com.vellenor.domain.usecase.web

import io.reactivex.rxjava3.functions.Function

/**
 * False 값을 반환해 주는 Mapper class
 */
object FalseMapper : Function<WebEvent.Reload, Boolean> {
    override fun apply(t: WebEvent.Reload): Boolean {
        // Marks the initial-load flag as set by a reload.
        return false
    }
}
