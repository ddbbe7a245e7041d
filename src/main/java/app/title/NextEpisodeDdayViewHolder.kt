/*
 * Fills a D-day row with the number of days left until the next episode's reservation date, with
 * that count shown in bold inside the sentence. Rows that are not a DDayItem keep their current
 * text. A missing next episode, or a date of today or earlier, empties the text.
 */
package app.title

import com.vellenor.R
import com.vellenor.ui.title.TitleViewModel
import app.list.BindingViewHolder
import app.mapper.TitleListItem
import app.mapper.TitleListItem.DDayItem
import app.resources.ScreenUtils
import app.extensions.TextHighlighter
import app.core.singletonListOf
import app.databinding.ConstraintTextBinding
import java.time.LocalDate
import java.time.temporal.ChronoUnit

// 다음화 공개까지 남은 일수를 보여준다
internal class NextEpisodeDdayViewHolder(
    private val binding: ConstraintTextBinding,
    viewModel: TitleViewModel,
) : BindingViewHolder<TitleListItem>(binding) {
    override fun bind(item: TitleListItem) {
        super.bind(item)
        if (item is DDayItem) {
            binding.titleView.text =
                item.nextEpisode?.let { nextEpisode ->
                    val reservedAt = nextEpisode.reservedAt.toLocalDate()
                    // Counts whole calendar days from today to the reservation date. For example,
                    // today the 10th and reserved the 13th gives 3, while the 10th itself gives 0,
                    // which leaves the text empty.
                    val daysBetween = ChronoUnit.DAYS.between(LocalDate.now(), reservedAt)
                    // Formats only the count, so that highlightAll can find this same text inside
                    // the full sentence and bold it.
                    val daysText = ScreenUtils.context.getString(R.string.title_next_episode_dday_count_format).format(daysBetween)
                    if (daysBetween > 0) {
                        TextHighlighter.highlightAll(
                            ScreenUtils.context.getString(R.string.title_next_episode_dday_format).format(daysBetween),
                            singletonListOf(BoldStyleSpanProvider),
                            daysText,
                        )
                    } else {
                        ""
                    }
                } ?: ""
        }
    }
}
