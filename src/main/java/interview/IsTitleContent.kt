/*
 * Lets a related-content tap through only when that content's type is TITLE, so other types never
 * navigate.
 */
package interview

import com.vellenor.data.local.entity.InterviewRelatedContent
import io.reactivex.rxjava3.functions.Predicate

class IsTitleContent :
    Predicate<InterviewEvent.InterviewRelatedContentClicked> {

    override fun test(it: InterviewEvent.InterviewRelatedContentClicked): Boolean =
        it.interviewRelatedContent.type == InterviewRelatedContent.Type.TITLE
}
