/*
 * Binds a pick-title row and fills its point text with the unread-episode message. When there are
 * unread episodes, the count part is highlighted by TextHighlighter using BlueSpanFactory.
 */
package app.mypage

import android.widget.TextView

import app.extensions.TextFormatter
import app.extensions.TextHighlighter
import app.list.BindingViewHolder
import app.resources.ScreenUtils
import com.vellenor.R
import com.vellenor.ui.mypage.MyPageViewModel
import app.databinding.MyPageBinding2
import mypage.PickTitleItem

internal class PickTitleViewHolder(val itemBinding: MyPageBinding2, model: MyPageViewModel) : BindingViewHolder<PickTitleItem>(itemBinding) {
    override fun bind(item: PickTitleItem) {
        super.bind(item)
        val _data: PickTitleItem = item
        // For any other item type only the base bind runs and the point text is not touched.
        if (_data is PickTitleItem.TitleItem) {
            val view: TextView = this.itemBinding.pointText
            val count: Long? = _data.pickTitleDetail.unreadEpisodeCount
            // Null and zero both show the message for no unread episodes.
            view.text = if (count == null || count == 0L) {
                ScreenUtils.context.getString(R.string.pick_title_unread_episode_not_exist)
            } else {
                // The count part of the message is highlighted in blue
                val text: String = String.format(ScreenUtils.context.getString(R.string.pick_title_unread_episode), TextFormatter.formatCompact(count))
                val spans = listOf(BlueSpanFactory)
                // The target uses the same formatCompact result as the full message, so the
                // highlighted fragment matches the text inside it character for character.
                val target: String = String.format(ScreenUtils.context.getString(R.string.pick_title_unread_episode_count), TextFormatter.formatCompact(count))
                TextHighlighter.highlight(text, spans, target)
            }
        }
    }
}
