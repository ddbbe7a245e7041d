/*
 * Acts as the adapter for the interview list, choosing a layout for each InterviewListItem subtype
 * and using that layout resource id as the view type. createViewHolder then gives the
 * related-contents layout its own nested-list holder, passing along this adapter's viewModel.
 * Every other layout is left to the base class.
 */
package interview2

import androidx.databinding.ViewDataBinding
import app.databinding.BaseRecyclerBinding
import app.list.BaseBindingListAdapter
import app.list.BindingViewHolder
import com.vellenor.R
import com.vellenor.ui.interview.InterviewViewModel
import interview.InterviewListItem

internal class InterviewViewHolderFactory : BaseBindingListAdapter<InterviewListItem>() {
    override fun viewTypeOf(item: InterviewListItem): Int {
        // This when has no else branch, so a new InterviewListItem subtype must get a layout here
        // before the code compiles.
        return when (item) {
            is InterviewListItem.Header -> {
                R.layout.item_interview_header
            }
            is InterviewListItem.InterviewImage -> {
                R.layout.item_interview_image
            }
            is InterviewListItem.RelatedContents -> {
                R.layout.item_interview_related_content_container
            }
            is InterviewListItem.Padding -> {
                R.layout.item_padding
            }
            is InterviewListItem.PlaceHolder -> {
                R.layout.item_placeholder
            }
        }
    }

    override fun createViewHolder(binding: ViewDataBinding, viewType: Int): BindingViewHolder<InterviewListItem> {
        return when (viewType) {
            // Both casts throw unless the binding is a BaseRecyclerBinding and the adapter's
            // viewModel is an InterviewViewModel when holders are created.
            R.layout.item_interview_related_content_container -> InterviewRelatedContentViewHolder(binding as BaseRecyclerBinding, this.viewModel as InterviewViewModel)
            else -> super.createViewHolder(binding, viewType)
        }
    }
}
