/*
 * Turns a profile preview route into a selection state wrapping a SelectedImageItem built from its
 * image; other input throws ClassCastException.
 */
package gallery.viewer

import app.nav.Route
import gallery.SelectedImageItem
import io.reactivex.rxjava3.functions.Function
object ThumbnailMapper : Function<Any, Any> {

    override fun apply(o: Any): Any {
        val route = o as Route.Profile.ProfilePreview
        val item = SelectedImageItem(route.image)
        return SelectionState.SelectedImageState(item)
    }
}
