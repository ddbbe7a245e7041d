/*
 * Turns a blank route into a navigation command to the password-find screen, passing the route
 * along.
 */
package signin

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function as i_2

object ActionWrapMapper : i_2<Any, Any> {
    override fun apply(it: Any): Any {
        val blank = it as Route.Blank
        return NavCommand.NavigateToPasswordFind(blank)
    }
}
