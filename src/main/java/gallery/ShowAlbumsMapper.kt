package gallery

import io.reactivex.rxjava3.functions.Function

object ShowAlbumsMapper : i_2<Boolean, GalleryState.ShowAlbumsState> {

    /**
     * Wraps the flag as is, and false hides the album list.
     */
    override fun apply(show: Boolean) = GalleryState.ShowAlbumsState(show)
}
