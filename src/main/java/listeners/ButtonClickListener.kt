package listeners

import android.view.View
import com.vellenor.ui.gallery.GalleryFragment
import gallery.GalleryAction

/**
 * The gallery's confirm button (type 2, listener the GalleryFragment): sends the current selection
 * out as the pick result.
 */
class ButtonClickListener(val type: Int, val listener: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        (listener as GalleryFragment).viewModel.actionHandler.dispatch(GalleryAction.RetryClicked)
    }
}
