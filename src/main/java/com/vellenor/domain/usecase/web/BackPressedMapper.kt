/*
 * Turns each back-pressed event into an effect whose block flag copies the event's success.
 */
package com.vellenor.domain.usecase.web

object BackPressedMapper : io.reactivex.rxjava3.functions.Function<WebEvent.BackPressed, WebEffect.ShouldBlockingBack> {
    override fun apply(it: WebEvent.BackPressed) = WebEffect.ShouldBlockingBack(it.success)
}
