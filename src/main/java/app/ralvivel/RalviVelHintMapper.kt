package app.ralvivel

import app.nav.Route
import com.vellenor.R
import io.reactivex.rxjava3.functions.Function

/**
 * LetterFrom routes get the fan letter hint; every other route gets the reader letter hint.
 */
class RalviVelHintMapper(
    val viewModel: RalviVelViewModel
) : Function<Route.RalviVel, String> {
    override fun apply(route: Route.RalviVel): String =
        if (route is Route.RalviVel.LetterFrom)
            viewModel.resourcesProvider.getString(R.string.fan_letter_hint)
        else
            viewModel.resourcesProvider.getString(R.string.reader_letter_hint)
}
