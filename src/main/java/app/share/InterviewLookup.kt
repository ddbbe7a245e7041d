/*
 * Maps an interview screen route to the repository's interview for its interviewId, which then
 * becomes share parameters.
 */
package app.share

import app.nav.Route
import com.vellenor.data.local.entity.Interview

class InterviewLookup constructor(private val viewModel: ShareViewModel) : io.reactivex.rxjava3.functions.Function<Route.Interview, io.reactivex.rxjava3.core.Observable<Interview>> {
    override fun apply(route: Route.Interview): io.reactivex.rxjava3.core.Observable<Interview> {
        return viewModel.interviewRepository.getInterview(route.interviewId)
    }
}
