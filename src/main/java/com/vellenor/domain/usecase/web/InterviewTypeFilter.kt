/*
 * Passes content navigation events whose content type is INTERVIEW, so only those reach the
 * interview route.
 */
package com.vellenor.domain.usecase.web

import io.reactivex.rxjava3.functions.Predicate

/**
 * 인터뷰 타입을 Filter 해주는 class
 */
object InterviewTypeFilter : Predicate<WebEvent.NavigateToContent> {
    override fun test(t: WebEvent.NavigateToContent): Boolean {
        return t.contentParam.type() == ContentParam.ContentType.INTERVIEW
    }
}
