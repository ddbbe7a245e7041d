package app.analytics.event

import app.nav.NavCommand
import iu.i_2

object SearchQueryMapper : i_2<Any, Any> {
    override fun apply(t: Any): Any {
        // Input must be a String and is handed to browser navigation as is.
        return NavCommand.NavigateToWebBrowser(t as String)
    }
}
