/*
 * A popup window that shows one cut comment: it inflates view_cut_comment and binds it to the
 * comment item and to the episode view model, which may be null. It is as wide as the screen minus
 * the default padding on both sides and as tall as its content. It never takes focus, is told of
 * touches outside it, and has no background drawable.
 */
package ui.cutcomment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import app.comment4.CutCommentListItem
import app.databinding.ViewCutCommentBinding
import app.resources.ScreenUtils
import app.resources.screenWidth
import com.vellenor.R
import com.vellenor.ui.episode.EpisodeViewModel
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper

class CutCommentPopup(comment: CutCommentListItem, model: EpisodeViewModel?, context: FragmentContextWrapper) : PopupWindow(context) {
    val binding: ViewCutCommentBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.view_cut_comment,
        null,
        false
    )

    init {
        contentView = binding.root
        // E.g. a 1080px screen and a 32px default_padding give 1080 - 64 = 1016px; the padding is
        // doubled before it is truncated to an int.
        width = ScreenUtils.screenWidth - (context.resources.getDimension(R.dimen.default_padding) * 2).toInt()
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = false
        isOutsideTouchable = true
        binding.item = comment
        binding.viewModel = model
        setBackgroundDrawable(null)
    }
}
