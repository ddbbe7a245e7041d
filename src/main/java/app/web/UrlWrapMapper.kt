/*
 * Wraps a URL string in a command that opens it in the web browser; non-String input throws.
 */
package app.web

import app.nav.NavCommand

class UrlWrapMapper : io.reactivex.rxjava3.functions.Function<Any, NavCommand.NavigateToWebBrowser> {
    override fun apply(value: Any): NavCommand.NavigateToWebBrowser {
        return NavCommand.NavigateToWebBrowser(value as String)
    }

    companion object {
        val instance = UrlWrapMapper()
    }
}
