package com.vellenor.domain.usecase.web

import io.reactivex.functions.Predicate

/**
 * 성공하지 않은 결과를 Filter 해주는 class
 */
object NegatedFlagFilter : Predicate<WebEffect.RefreshResult> {
    override fun test(t: WebEffect.RefreshResult): Boolean {
        // Passes only failures, which are turned into the error toast.
        return !t.success
    }
}
