package gallery.viewer

import com.vellenor.data.common.Screen
import gallery.SelectedImageItem
import iu.i_2

object ThumbnailMapper : i_2<Any, Any> {

    override fun apply(o: Any): Any {
        // Any input other than a ProfilePreview route throws ClassCastException here.
        val route = o as Screen.Profile.ProfilePreview
        val item = SelectedImageItem(route.image)
        return SelectionState.SelectedImageState(item)
    }
}
