package com.vellenor.domain.usecase.web

import io.reactivex.rxjava3.functions.Predicate

/**
 * 성공하지 않은 결과를 Filter 해주는 class
 */
object NegatedFlagFilter : Predicate<WebEffect.RefreshTokenAndRedirect> {
    override fun test(t: WebEffect.RefreshTokenAndRedirect): Boolean {
        // Passes only failures, which are turned into the error toast.
        return !t.success
    }
}
