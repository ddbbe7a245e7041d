/*
 * Builds a Title2 route whose titleId is the tapped related content's payload contentId, ready for
 * PayloadToNavigation.
 */
package interview

import io.reactivex.rxjava3.functions.Function
import app.nav.Route

class RelatedContentToPayload :
    Function<InterviewEvent.InterviewRelatedContentClicked, Route.Title2> {

    override fun apply(it: InterviewEvent.InterviewRelatedContentClicked): Route.Title2 =
        Route.Title2(titleId = it.interviewRelatedContent.payload.contentId)
}
