package app.comment.viewmodel

import app.nav.NavigationEvent

object AlwaysTrueMapper : io.reactivex.rxjava3.functions.Function<NavigationEvent.Refresh, Boolean> {
    /**
     * Every refresh event becomes true; the event's contents are not read.
     */
    override fun apply(t: NavigationEvent.Refresh) = true
}
