package app.comment.viewmodel

import app.nav.NavigationEvent

object AlwaysTrueMapper : iu.i_2<NavigationEvent.Refresh, Boolean> {
    /**
     * Every refresh event becomes true; the event's contents are not read.
     */
    override fun apply(t: NavigationEvent.Refresh) = true
}
