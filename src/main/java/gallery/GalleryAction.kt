/*
 * Lists the events a gallery screen can emit. The singleton objects carry no data. The data
 * classes carry the image, captured file path or album name involved.
 */
package gallery

import com.vellenor.data.local.entity.GalleryImage

sealed class GalleryAction {

    object RetryClicked : GalleryAction()

    object CameraClicked : GalleryAction()

    object DoneClicked : GalleryAction()

    object ConfirmClicked : GalleryAction()

    object ClearClicked : GalleryAction()

    object AlbumsOpened : GalleryAction()

    object BackClicked : GalleryAction()

    object SettingClicked : GalleryAction()

    /**
     * Being a data class, two clicks on equal images compare as equal actions.
     */
    data class ImageClicked(val image: GalleryImage) : GalleryAction()

    data class ImageDeleteClicked(val image: GalleryImage) : GalleryAction()

    data class ImageCaptured(val path: String) : GalleryAction()

    data class AlbumClicked(val albumName: String) : GalleryAction()

    object ReloadImages : GalleryAction()

    object AlbumTitleClicked : GalleryAction()

    object AlbumsClosed : GalleryAction()
}
