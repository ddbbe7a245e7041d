package app.web

import app.nav.Route

class PayloadExtractor : iu.i_2<Any?, Any?> {
    override fun apply(t: Any?): Any? {
        // Input must be a Route.WebBase; anything else throws.
        return (t as Route.WebBase).getIsFocusComment()
    }

    companion object {
        val instance = PayloadExtractor()
    }
}
