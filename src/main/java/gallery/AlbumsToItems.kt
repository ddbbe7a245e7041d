/*
 * Turns each device album into an AlbumItem, keeping the list's order and size.
 */
package gallery

import com.vellenor.data.local.entity.GalleryAlbum

object AlbumsToItems : io.reactivex.rxjava3.functions.Function<List<GalleryAlbum>, List<AlbumItem>> {
    override fun apply(it: List<GalleryAlbum>): List<AlbumItem> {
        return it.map(::AlbumItem)
    }
}
