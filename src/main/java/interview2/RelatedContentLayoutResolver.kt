/*
 * Serves as the adapter for the nested related-contents list, giving every item the same layout,
 * item_interview_related_content, as its view type.
 */
package interview2

import app.list.BaseBindingListAdapter
import com.vellenor.R
import interview.InterviewRelatedContentItem

internal class RelatedContentLayoutResolver : BaseBindingListAdapter<InterviewRelatedContentItem>() {
    override fun viewTypeOf(item: InterviewRelatedContentItem): Int {
        return R.layout.item_interview_related_content
    }
}
