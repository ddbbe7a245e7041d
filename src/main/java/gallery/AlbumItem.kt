/*
 * Wraps an album as a list item whose id defaults to the album's first image path.
 */
package gallery

import com.vellenor.data.local.entity.GalleryAlbum
import app.list.ListItem

data class AlbumItem(val data: GalleryAlbum, val itemId: String = data.firstImagePath) : ListItem(itemId)
