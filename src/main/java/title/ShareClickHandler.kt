package title

import android.view.View
import app.share.ShareEvent
import com.vellenor.ui.title.TitleFragment

/**
 * The title screen's share button: asks the share view model to share the title on screen.
 */
class ShareClickHandler(private val fragment: TitleFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.shareViewModel.dispatch(ShareEvent.ShareClicked())
    }
}
