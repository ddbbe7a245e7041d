package com.vellenor.domain.usecase.web

internal class ActionMapper<T, R>(private val owner: WebUseCase) : iu.i_2<WebEvent.RefreshTokenAndRedirect, gu.j_2<*>> {
  override fun apply(action: WebEvent.RefreshTokenAndRedirect): gu.j_2<*> {
    // The action is passed to the response mapper so each refresh result is mapped together with
    // this request.
    return ru.x_2(owner.userRepository.refreshToken(), ResponseToStateMapper<Any, Any>(action))
  }
}
