/*
 * Chooses the toast text shown after a successful send: a LetterFrom route gets the fan-letter
 * string and any other route the reader-letter string, both read through the view model's
 * resources.
 */
package app.ralvivel

import app.nav.Route
import com.vellenor.R
import io.reactivex.rxjava3.functions.Function

class CompleteToastMapper(
    val viewModel: RalviVelViewModel
) : Function<Route.RalviVel, String> {
    override fun apply(route: Route.RalviVel): String {
        val isLetterFrom = route is Route.RalviVel.LetterFrom

        return if (isLetterFrom)
            viewModel.resourcesProvider.getString(R.string.fan_letter_complete_toast_message)
        else
            viewModel.resourcesProvider.getString(R.string.reader_letter_complete_toast_message)
    }
}
