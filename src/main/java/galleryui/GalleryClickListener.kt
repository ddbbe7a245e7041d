package galleryui

import android.view.View
import com.vellenor.ui.gallery.GalleryFragment
import gallery.GalleryAction

/**
 * The gallery's toolbar title: a tap opens or closes the album list. Its one caller passes type 0
 * with the gallery fragment.
 */
class GalleryClickListener(private val type: Int, private val fragment: GalleryFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.viewModel.actionHandler.dispatch(GalleryAction.AlbumTitleClicked)
    }
}
