package gallery

import iu.i_2

object SelectedImagesMapper :
    i_2<List<SelectedImageItem>, GalleryState.SelectedImagesState> {

    /**
     * The list is passed through unchanged, and an empty list gives an empty selection state.
     */
    override fun apply(images: List<SelectedImageItem>) = GalleryState.SelectedImagesState(images)
}
