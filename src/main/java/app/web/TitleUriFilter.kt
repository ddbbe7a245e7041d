/*
 * Passes only web-browser commands whose URI begins with the app's title-link prefix; the check is
 * case-sensitive.
 */
package app.web

import app.nav.NavCommand

class TitleUriFilter : io.reactivex.rxjava3.functions.Predicate<Any> {
    override fun test(value: Any): Boolean {
        val command = value as NavCommand.NavigateToWebBrowser
        return command.uri.startsWith("vellenor://title/")
    }

    companion object {
        val instance = TitleUriFilter()
    }
}
