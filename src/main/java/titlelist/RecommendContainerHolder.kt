/*
 * Shows the recommended titles block as a three-column grid holding one page of six titles, under
 * a header that reads the current page over the page count. Each bind first works out the page
 * count from the titles, because the header text reads it. It then rebuilds the header and makes a
 * tap on it send a retry through the view model. Last, it hands the nested adapter the slice for
 * the current page.
 */
package titlelist

import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import app.core.AppContainer as ContextProvider
import app.databinding.ExpandableListBinding
import app.list.BindingViewHolder
import app.span.BadgeSpan as VerticalImageSpan
import app.titlelist.flow.TitleListAction
import app.titlelist.flow.TitleListAction.RecommendedTitleItems
import com.vellenor.R
import com.vellenor.ui.titlelisttitle.TitleListTitleViewModel

class RecommendContainerHolder(
    private val binding: ExpandableListBinding,
    private val viewModel: TitleListTitleViewModel
) : BindingViewHolder<TitleListAction>(binding) {

    private val adapter = RecommendTitleViewType()

    /**
     * Number of six-title pages, set on each bind and read by the header text.
     */
    private var pageCount = initialCount

    init {
        binding.recyclerView.apply {
            // Three columns, so one page of six titles fills two rows.
            val layoutManager = GridLayoutManager(binding.root.context, 3)
            this.layoutManager = layoutManager
            adapter = this@RecommendContainerHolder.adapter
            itemAnimator = null
        }

        adapter.setViewModel(viewModel)
    }

    private fun buildHeaderText(item: RecommendedTitleItems): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            val refreshIconSpan = SpannableString("  ").apply {
                // Bounds must be set before the span draws the icon, or it has no size.
                val drawable = ContextCompat.getDrawable(ContextProvider.context, R.drawable.ic_more_refresh)!!
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                // The icon covers only the first of the two spaces; the second keeps it apart from
                // the text.
                setSpan(VerticalImageSpan(drawable, 0, 6, 0), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            append(refreshIconSpan)

            val seeMoreText = SpannableString(ContextProvider.context.getString(R.string.see_more_title)).apply {
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(ContextProvider.context, R.color.fg_primary)),
                    0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            append(seeMoreText)

            // Current page in bold, then the count in a fainter color, e.g. " 2" and "/3" reading
            // 2/3.
            val currentPageText = SpannableString(" ${item.revision}").apply {
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(ContextProvider.context, R.color.fg_primary)),
                    0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            append(currentPageText)

            val pageCountText = SpannableString("/$pageCount").apply {
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(ContextProvider.context, R.color.fg_quaternary)),
                    0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            append(pageCountText)
        }
    }

    override fun bind(item: TitleListAction) {
        super.bind(item)

        when (item) {
            is RecommendedTitleItems -> {
                // Integer division drops a partial page: 14 titles give 2 pages, 11 give 1, which
                // hides the header.
                pageCount = item.titles.size / 6
                binding.titleText.apply {
                    text = buildHeaderText(item)
                    isVisible = pageCount > 1

                    // Replaces the listener on each bind, so a reused holder keeps only one.
                    setOnClickListener {
                        viewModel.launchInViewModelScope {
                            viewModel.onClickMoreRefresh()
                        }
                    }
                }
                adapter.submitList(pageItems(item))
            }
            else -> Unit
        }
    }

    companion object {
        const val initialCount = 0

        // Falls back to the first page when the current page is out of range.
        private fun pageItems(item: RecommendedTitleItems): List<RecommendedTitleItems.Title> {
            val page = item.revision
            val pageSize = 6
            // Revision 1 maps to indices 0 until 6; with 14 titles, revision 3 gives 12 until 18,
            // subList throws and the first six show.
            val fromIndex = (page - 1) * pageSize
            val toIndex = page * pageSize

            return runCatching {
                item.titles.subList(fromIndex, toIndex)
            }.getOrDefault(item.titles.take(pageSize))
        }
    }
}
