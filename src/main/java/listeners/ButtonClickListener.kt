package listeners

import android.view.View
import com.vellenor.ui.gallery.GalleryFragment
import gallery.GalleryAction

/**
 * The gallery's confirm button: the view model goes back with the selected images on
 * RetryClicked (BackClicked goes back with none). Its one caller passes type 2 with the gallery
 * fragment.
 */
class ButtonClickListener(private val type: Int, private val fragment: GalleryFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.viewModel.actionHandler.dispatch(GalleryAction.RetryClicked)
    }
}
