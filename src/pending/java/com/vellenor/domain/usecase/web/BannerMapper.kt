package com.vellenor.domain.usecase.web

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.functions.Function

/**
 * 로그인 화면으로 이동하는 Event 를 반환해 주는 Mapper class
 */
object BannerMapper : Function<WebEvent.Dismiss, NavCommand.NavigateToSignIn> {
    override fun apply(t: WebEvent.Dismiss): NavCommand.NavigateToSignIn {
        // This always targets the login route, whatever the dismissed event contains.
        return NavCommand.NavigateToSignIn(link = Route.Login)
    }
}
