package com.vellenor.domain.usecase.web

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

/**
 * 로그인 화면으로 이동하는 Event 를 반환해 주는 Mapper class
 */
object BannerMapper : Function<WebEvent.Exit, NavCommand.NavigateToSignIn> {
    override fun apply(t: WebEvent.Exit): NavCommand.NavigateToSignIn {
        // This always targets the login route, whatever the dismissed event contains.
        return NavCommand.NavigateToSignIn(screen = Route.Login)
    }
}
