package gallery

import iu.i_2

object ShowAlbumsMapper : i_2<Boolean, GalleryState.ShowAlbumsState> {

    /**
     * Wraps the flag as is, and false hides the album list.
     */
    override fun apply(show: Boolean) = GalleryState.ShowAlbumsState(show)
}
