package gallery.viewer

import app.nav.NavCommand
import com.vellenor.data.common.Screen
import iu.i_2

/**
 * Turns a (action, previous screen) pair into a back navigation to that screen.
 */
object PrevScreenMapper : i_2<Any, Any> {

    override fun apply(o: Any): Any {
        // Input must be a Pair whose second element is a Screen, else ClassCastException.
        val pair = o as Pair<*, *>
        val prevScreen = pair.second
        return NavCommand.Back(prevScreen as Screen, true)
    }
}
