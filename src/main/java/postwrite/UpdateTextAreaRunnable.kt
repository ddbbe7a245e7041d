package postwrite

import android.view.ViewGroup
import app.databinding.ZenreRexPostWriteBinding
import com.vellenor.ui.tagtalkpostwrite.ZenreRexPostWriteFragment

/**
 * Gives the post editor's text area a height of [ratio] times the content layout's width (a
 * template's image ratio); a ratio of 0 or less lets it fill the content layout. Does nothing once
 * the fragment's view is gone.
 */
class UpdateTextAreaRunnable(
    private val ratio: Float,
    private val fragment: ZenreRexPostWriteFragment,
    private val binding: ZenreRexPostWriteBinding,
) : Runnable {

    override fun run() {
        if (fragment.view == null) return
        val textArea = binding.editContent
        textArea.layoutParams = textArea.layoutParams.apply {
            height = if (ratio > 0f) {
                (binding.contentLayout.width * ratio).toInt()
            } else {
                ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }
}
