/*
 * Wraps a Comments2 route in a NavigateToComment command; the second argument is only checked to
 * be an Episode.
 */
package app.episode

import app.nav.NavCommand
import app.nav.Route
import com.vellenor.data.local.entity.Episode
import functions.BiMapper

object ScreenMapper : BiMapper {
    override fun apply(value: Any, t2: Any): Any {
        value as Route.Episode2.Comments2
        t2 as Episode
        return NavCommand.NavigateToComment(value)
    }

}
