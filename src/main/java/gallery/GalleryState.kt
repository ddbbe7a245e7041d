/*
 * Lists separate pieces of gallery screen state, each holding one value: album items, the album
 * name, image items, three on/off flags, and one or several selected images.
 */
package gallery

sealed class GalleryState {

    data class AlbumsState(val albums: List<AlbumItem>) : GalleryState()

    data class AlbumNameState(val name: String) : GalleryState()

    data class ImagesState(val images: List<GalleryItem>) : GalleryState()

    data class ShowAlbumsState(val show: Boolean) : GalleryState()

    data class ShowSettingButtonState(val show: Boolean) : GalleryState()

    data class MultipleSelectionState(val selectable: Boolean) : GalleryState()

    data class SelectedImageState(val image: SelectedImageItem) : GalleryState()

    data class SelectedImagesState(val images: List<SelectedImageItem>) : GalleryState()
}
