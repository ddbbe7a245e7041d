/*
 * Passes content navigation events whose content type is EPISODE, so only those reach the episode
 * route.
 */
package com.vellenor.domain.usecase.web

import io.reactivex.rxjava3.functions.Predicate

/**
 * 에피소드 타입을 Filter 해주는 class
 */
object EpisodeTypeFilter : Predicate<WebEvent.NavigateToContent> {
    override fun test(t: WebEvent.NavigateToContent): Boolean {
        return t.contentParam.type() == ContentParam.ContentType.EPISODE
    }
}
