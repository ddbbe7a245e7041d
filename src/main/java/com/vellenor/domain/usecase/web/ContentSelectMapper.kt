package com.vellenor.domain.usecase.web

import app.nav.NavCommand
import io.reactivex.rxjava3.functions.Function

/**
 * 콘텐트 공유 Event 를 반환해 주는 Mapper class
 */
object ContentSelectMapper : Function<WebEvent.NavigateToShare, NavCommand.NavigateToShare> {
    override fun apply(t: WebEvent.NavigateToShare): NavCommand.NavigateToShare {
        // The URL is shared exactly as received, with no decoding.
        return NavCommand.NavigateToShare(t.url)
    }
}
