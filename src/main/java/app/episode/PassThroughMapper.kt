/*
 * Returns a Comments2 route unchanged; the cast only checks its type.
 */
package app.episode

import app.nav.Route
import functions.Mapper

object PassThroughMapper : Mapper {
    override fun apply(value: Any): Any {
        value as Route.Episode2.Comments2
        return value
    }

}
