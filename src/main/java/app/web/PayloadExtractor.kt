/*
 * Maps a web route to its URL; any other input throws ClassCastException.
 */
package app.web

import app.nav.Route

class PayloadExtractor : io.reactivex.rxjava3.functions.Function<Any, String> {
    override fun apply(t: Any): String {
        return (t as Route.WebBase).url
    }

    companion object {
        val instance = PayloadExtractor()
    }
}
