/*
 * Ignores the route's contents and returns whether titleRepository currently wants the pick popup
 * shown.
 */
package app.mapper

import app.nav.Route
import io.reactivex.rxjava3.functions.Function

class RentStateChangeHandler(
    private val viewModel: TitleDetailViewModel

) : Function<Route.Title2, Boolean> {
    override fun apply(it: Route.Title2): Boolean =
        viewModel.titleRepository.shouldShowPickPopup()

}
