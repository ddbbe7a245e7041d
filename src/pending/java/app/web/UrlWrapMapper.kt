package app.web

import app.nav.NavCommand

class UrlWrapMapper : iu.i_2<Any?, Any?> {
    override fun apply(value: Any?): Any? {
        // Input must be a non-null String, used unchanged as the URI.
        return NavCommand.NavigateToWebBrowser(value as String)
    }

    companion object {
        val instance = UrlWrapMapper()
    }
}
