/*
 * Wraps each related content in an InterviewRelatedContentItem row in list order; an empty list
 * gives an empty items state rather than an error.
 */
package interview

import com.vellenor.data.local.entity.InterviewRelatedContent
import io.reactivex.rxjava3.functions.Function

class RelatedContentsMapper :
    Function<List<InterviewRelatedContent>, InterviewState.InterviewRelatedContentItems> {

    override fun apply(t: List<InterviewRelatedContent>): InterviewState.InterviewRelatedContentItems =
        InterviewState.InterviewRelatedContentItems(
            items = t.map { InterviewRelatedContentItem(interviewRelatedContent = it) }
        )
}
