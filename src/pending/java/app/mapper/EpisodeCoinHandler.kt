/*
 * Returns titleRepository.fetchTitle for the route's titleId, typed only as Any.
 */
package app.mapper

import app.nav.Route
import iu.i_2

class EpisodeCoinHandler(
    private val viewModel: TitleDetailViewModel

) : i_2<Route.Title2, Any> {
    override fun apply(it: Route.Title2): Any =
        viewModel.titleRepository.fetchTitle(it.titleId)
}
