/*
 * Turns a content navigation event into an interview command keyed only by the event's content id;
 * the content type is not checked here.
 */
package com.vellenor.domain.usecase.web

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

/**
 * 인터뷰를 로드하는 Event 를 반환해 주는 Mapper class
 */
object InterviewLoadMapper : Function<WebEvent.NavigateToContent, NavCommand.NavigateToInterview> {
    override fun apply(t: WebEvent.NavigateToContent): NavCommand.NavigateToInterview {
        return NavCommand.NavigateToInterview(
            Route.Interview2(t.contentParam.contentId),
        )
    }
}
