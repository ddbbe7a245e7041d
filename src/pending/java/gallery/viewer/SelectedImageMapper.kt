package gallery.viewer

import iu.i_2

object SelectedImageMapper : i_2<Any, Any> {

    override fun apply(o: Any): Any {
        val pair = o as Pair<*, *>
        // Drops the first element; the second must be a SelectedImageState or this throws.
        return pair.second as SelectionState.SelectedImageState
    }
}
