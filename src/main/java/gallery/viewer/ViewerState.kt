/*
 * Viewer actions: Idle replays the selection, while ThumbnailImage triggers back navigation in
 * GalleryViewModel2.
 */
package gallery.viewer

import com.vellenor.data.local.entity.GalleryImage

sealed class ViewerState {

    object Idle : ViewerState()

    data class ThumbnailImage(val image: GalleryImage) : ViewerState()
}
