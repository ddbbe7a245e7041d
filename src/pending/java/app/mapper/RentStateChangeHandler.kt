package app.mapper

import app.nav.Route
import iu.i_2

class RentStateChangeHandler(
    private val viewModel: TitleDetailViewModel

) : i_2<Route.Title2, Any> {
    /**
     * The route is ignored, and the repository's rent-enabled flag is returned typed as Any.
     */
    override fun apply(it: Route.Title2): Any =
        viewModel.titleRepository.isRentEnabled()

}
