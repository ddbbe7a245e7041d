package app.share

import app.nav.Route
import com.vellenor.data.local.entity.Title

/**
 * Observes the title by the route's titleId so share params can be built.
 */
class TitleLookup constructor(private val viewModel: ShareViewModel) : iu.i_2<Route.Title, gu.j_2<Title>> {
    override fun apply(route: Route.Title): gu.j_2<Title> {
        return viewModel.titleRepository.observeTitle(route.titleId)
    }
}
