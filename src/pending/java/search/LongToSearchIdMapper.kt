package search

import app.nav.Route

object LongToSearchIdMapper : iu.i_2<Any?, Any?> {
    /**
     * Accepts any Number, so an Int id widens: 42 becomes Route.Title2(id = 42L); a Double
     * truncates.
     */
    override fun apply(id: Any?): Any? {
        return Route.Title2(
            id = (id as Number).toLong()
        )
    }
}
