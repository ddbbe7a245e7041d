/*
 * Passes content navigation events whose content type is TITLE, so only those reach the title
 * route.
 */
package com.vellenor.domain.usecase.web

import io.reactivex.rxjava3.functions.Predicate

/**
 * 타이틀 타입을 Filter 해주는 class
 */
object TitleTypeFilter : Predicate<WebEvent.NavigateToContent> {
    override fun test(t: WebEvent.NavigateToContent): Boolean {
        return t.contentParam.type() == ContentParam.ContentType.TITLE
    }
}
