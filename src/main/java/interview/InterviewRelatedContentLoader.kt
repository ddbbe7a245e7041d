/*
 * Loads an interview's related contents from the view model's repository; used as a flatMap
 * function over Interview2 route events, giving one stream per route.
 */
package interview

import com.vellenor.data.local.entity.InterviewRelatedContent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import app.nav.Route

class InterviewRelatedContentLoader(private val viewModel: InterviewViewModel2) :
    Function<Route.Interview2, Observable<List<InterviewRelatedContent>>> {

    override fun apply(it: Route.Interview2): Observable<List<InterviewRelatedContent>> =
        viewModel.interviewRepository.getInterviewRelatedContents(interviewId = it.interviewId)
}
