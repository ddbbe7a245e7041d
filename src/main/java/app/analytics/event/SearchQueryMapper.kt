/*
 * Wraps a String in a web browser navigation command; non-String input fails the cast.
 */
package app.analytics.event

import app.nav.NavCommand
import io.reactivex.rxjava3.functions.Function
object SearchQueryMapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        return NavCommand.NavigateToWebBrowser(t as String)
    }
}
