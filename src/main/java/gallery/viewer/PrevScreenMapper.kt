package gallery.viewer

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function
/**
 * Turns a (action, previous screen) pair into a back navigation to that screen.
 */
object PrevScreenMapper : Function<Any, Any> {

    override fun apply(o: Any): Any {
        // Input must be a Pair whose second element is a Screen, else ClassCastException.
        val pair = o as Pair<*, *>
        val prevScreen = pair.second
        return NavCommand.Back(prevScreen as Route, true)
    }
}
