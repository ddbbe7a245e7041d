/*
 * Wraps a boolean, unchanged, into the show-albums state.
 */
package gallery

import io.reactivex.rxjava3.functions.Function
object ShowAlbumsMapper : Function<Boolean, GalleryState.ShowAlbumsState> {

    override fun apply(show: Boolean) = GalleryState.ShowAlbumsState(show)
}
