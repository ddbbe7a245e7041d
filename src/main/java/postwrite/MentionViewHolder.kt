/*
 * Fills the row's tv_mention text from the suggestion. Only a reader suggestion makes the whole
 * row tappable; a tap sends MentionClicked with that reader's username and nickname to the post
 * editor's view model.
 */
package postwrite

import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ViewDataBinding
import app.list.BindingViewHolder
import com.vellenor.R
import com.vellenor.ui.tagtalkpostwrite.ZenreRexPostWriteViewModel
import pelvozo.ComposeEvent
import pelvozo.MentionSuggestion

/**
 * A mention suggestion row: a reader's nickname (a tap mentions the reader), the empty result's
 * text, or the guide.
 */
class MentionViewHolder(
    binding: ViewDataBinding,
    private val viewModel: ZenreRexPostWriteViewModel,
) : BindingViewHolder<MentionSuggestion>(binding) {

    override fun bind(item: MentionSuggestion) {
        super.bind(item)
        val text = itemView.findViewById<AppCompatTextView>(R.id.tv_mention)
        // Rows are recycled, so the previous item's click listener is cleared first. Without this,
        // an empty-result or guide row could still mention an earlier reader.
        itemView.setOnClickListener(null)
        when (item) {
            is MentionSuggestion.UserSuggestion -> {
                text.text = item.user.profile.nickname
                itemView.setOnClickListener {
                    viewModel.events.dispatch(
                        ComposeEvent.MentionClicked(item.user.username, item.user.profile.nickname)
                    )
                }
            }
            is MentionSuggestion.EmptySuggestion -> text.text = item.text
            MentionSuggestion.GuideSuggestion -> text.setText(R.string.zenrerex_post_write_mention_guide)
        }
    }
}
