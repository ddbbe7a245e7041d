/*
 * Shows an interview's related contents as a vertical list nested inside one row of the outer
 * interview list. The recycler view is set up once, at construction, with a divider and its own
 * RelatedContentLayoutResolver adapter, which is given the screen's InterviewViewModel. After
 * that, each bind only hands the item's list to that adapter.
 */
package interview2

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.dpToPx
import app.databinding.BaseRecyclerBinding
import app.list.BindingViewHolder
import app.widget.scroll.DividerDecoration
import com.vellenor.R
import com.vellenor.ui.interview.InterviewViewModel
import interview.InterviewListItem

internal class InterviewRelatedContentViewHolder(binding: BaseRecyclerBinding, viewModel: InterviewViewModel) : BindingViewHolder<InterviewListItem>(binding) {
    private val relatedContentAdapter = RelatedContentLayoutResolver()

    init {
        val recyclerView = binding.recyclerView
        val context = recyclerView.context
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The !! throws at construction if the divider drawable cannot be loaded.
        val drawable = ContextCompat.getDrawable(recyclerView.context, R.drawable.ic_contents_list_divider)!!
        // The same 16, passed through dpToPx, is used as both the start and the end offset of the
        // divider.
        val leftPadding = 16.dpToPx()
        recyclerView.addItemDecoration(DividerDecoration(drawable, startOffset = leftPadding, endOffset = leftPadding))
        recyclerView.adapter = relatedContentAdapter
        relatedContentAdapter.setViewModel(viewModel)
    }

    override fun bind(item: InterviewListItem) {
        super.bind(item)
        // Other item kinds leave the nested list showing whatever it held before.
        if (item is InterviewListItem.RelatedContents) {
            relatedContentAdapter.submitList(item.items)
        }
    }
}
