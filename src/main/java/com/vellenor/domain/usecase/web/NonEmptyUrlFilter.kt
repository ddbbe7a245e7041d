/*
 * Passes a refresh result only when it succeeded and has a non-empty redirect URL; failed results
 * are dropped.
 */
package com.vellenor.domain.usecase.web

import io.reactivex.rxjava3.functions.Predicate

/**
 * Url 이 존재하는지 판단하는 class
 */
object NonEmptyUrlFilter : Predicate<WebEffect.RefreshTokenAndRedirect> {
    override fun test(t: WebEffect.RefreshTokenAndRedirect): Boolean {
        return t.success && t.redirectionUrl.isNotEmpty()
    }
}
