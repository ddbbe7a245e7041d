package com.vellenor.domain.usecase.web

internal class ActionMapper<T, R>(private val owner: WebUseCase) : io.reactivex.rxjava3.functions.Function<WebEvent.RefreshTokenAndRedirect, io.reactivex.rxjava3.core.Observable<*>> {
  override fun apply(action: WebEvent.RefreshTokenAndRedirect): io.reactivex.rxjava3.core.Observable<*> {
    // The action is passed to the response mapper so each refresh result is mapped together with
    // this request.
    return (owner.userRepository.refreshToken()).map(ResponseToStateMapper<Any, Any>(action))
  }
}
