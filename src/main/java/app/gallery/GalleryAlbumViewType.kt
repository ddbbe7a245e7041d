/*
 * Gives every album item the same album layout id, which also serves as its list view type.
 */
package app.gallery

import app.list.BaseBindingListAdapter
import com.vellenor.R
import gallery.AlbumItem

class GalleryAlbumViewType : BaseBindingListAdapter<AlbumItem>() {
    override fun viewTypeOf(item: AlbumItem): Int {
        return R.layout.item_gallery_album
    }
}
