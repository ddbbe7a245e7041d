package app.analytics.event

import iu.i_2

object SecondValueMapper : i_2<Any, Any> {
    /**
     * Emits only the shortcut's targetUrl. Any other input type throws ClassCastException.
     */
    override fun apply(t: Any): Any {
        t as AnalyticsEvent.ShortcutClicked
        return t.targetUrl
    }
}
