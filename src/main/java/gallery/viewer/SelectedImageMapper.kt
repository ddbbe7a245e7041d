/*
 * Keeps a pair's second element, the stored selection, and casts it to SelectedImageState.
 */
package gallery.viewer

import io.reactivex.rxjava3.functions.Function
object SelectedImageMapper : Function<Any, Any> {

    override fun apply(o: Any): Any {
        val pair = o as Pair<*, *>
        return pair.second as SelectionState.SelectedImageState
    }
}
