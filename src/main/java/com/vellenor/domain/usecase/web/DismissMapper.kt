/*
 * Maps every activity OnCreate event to a fresh Dismiss effect, ignoring the event's content.
 */
package com.vellenor.domain.usecase.web

import app.nav.ActivityEvent

object DismissMapper : io.reactivex.rxjava3.functions.Function<ActivityEvent.OnCreate, WebEffect.Dismiss> {
    override fun apply(it: ActivityEvent.OnCreate) = WebEffect.Dismiss()
}
