/*
 * Derives the send button's label and enabled flag from the latest text and route. The label
 * depends on whether the route is LetterFrom.
 */
package app.ralvivel

import app.nav.Route
import com.vellenor.R
import io.reactivex.rxjava3.functions.Function
import app.ralvivel.RalviVelViewState as ViewState

class SendButtonMapper(
    val viewModel: RalviVelViewModel
) : Function<Pair<String, Route.RalviVel>, ViewState.SendButton> {
    override fun apply(input: Pair<String, Route.RalviVel>): ViewState.SendButton {
        val isLetterFrom = input.second is Route.RalviVel.LetterFrom

        val sendButtonText = if (isLetterFrom)
            viewModel.resourcesProvider.getString(R.string.fan_letter_send)
        else
            viewModel.resourcesProvider.getString(R.string.reader_letter_send)

        // Whitespace-only text such as "   " counts as invalid, so the button state carries false.
        val isValidInput = input.first.isNotBlank()

        return ViewState.SendButton(sendButtonText, isValidInput)
    }
}
