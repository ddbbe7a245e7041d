package gallery

import iu.i_2

object ImageClickedMapper : i_2<GalleryAction.ImageClicked, GalleryState.SelectedImageState> {

    /**
     * Image response and item id are taken from the clicked image through SelectedImageItem's
     * defaults.
     */
    override fun apply(action: GalleryAction.ImageClicked) =
        GalleryState.SelectedImageState(SelectedImageItem(action.image))
}
