/*
 * Turns a content navigation event into a title command keyed only by the event's content id; the
 * content type is not checked here.
 */
package com.vellenor.domain.usecase.web

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

/**
 * 타이틀을 로드하는 Event 를 반환해 주는 Mapper class
 */
object TitleLoadMapper : Function<WebEvent.NavigateToContent, NavCommand.NavigateToTitle> {
    override fun apply(t: WebEvent.NavigateToContent): NavCommand.NavigateToTitle {
        return NavCommand.NavigateToTitle(
            Route.Title2(t.contentParam.contentId),
        )
    }
}
