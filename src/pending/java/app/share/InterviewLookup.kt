package app.share

import app.nav.Route
import com.vellenor.data.local.entity.Interview

/**
 * Fetches the interview by the route's interviewId so share params can be built.
 */
class InterviewLookup constructor(private val viewModel: ShareViewModel) : iu.i_2<Route.Interview, gu.j_2<Interview>> {
    override fun apply(route: Route.Interview): gu.j_2<Interview> {
        return viewModel.interviewRepository.getInterview(route.interviewId)
    }
}
