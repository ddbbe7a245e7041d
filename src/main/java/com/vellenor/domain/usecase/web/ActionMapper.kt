/*
 * Maps each refresh-and-redirect event to the owner's fetchMe stream, converting every response
 * with a ResponseToStateMapper built from that event.
 */
package com.vellenor.domain.usecase.web

internal class ActionMapper(private val owner: WebUseCase) : io.reactivex.rxjava3.functions.Function<WebEvent.RefreshTokenAndRedirect, io.reactivex.rxjava3.core.Observable<WebEffect.RefreshTokenAndRedirect>> {
  override fun apply(action: WebEvent.RefreshTokenAndRedirect): io.reactivex.rxjava3.core.Observable<WebEffect.RefreshTokenAndRedirect> {
    return owner.userRepository.fetchMe().map(ResponseToStateMapper(action))
  }
}
