/*
 * Lets a web-browser command through only when its URI has a last path segment, so a URI with no
 * path at all is dropped.
 */
package app.web

import android.net.Uri
import app.nav.NavCommand

class LastPathSegmentFilter : io.reactivex.rxjava3.functions.Predicate<Any> {
    override fun test(value: Any): Boolean {
        val command = value as NavCommand.NavigateToWebBrowser
        return Uri.parse(command.uri).lastPathSegment != null
    }

    companion object {
        val instance = LastPathSegmentFilter()
    }
}
