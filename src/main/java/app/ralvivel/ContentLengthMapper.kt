/*
 * Builds the character counter text by filling a two-integer format resource with the current
 * content length and 1000, so typing "hello" passes 5 and 1000.
 */
package app.ralvivel

import com.vellenor.R
import io.reactivex.rxjava3.functions.Function
import app.ralvivel.RalviVelViewState as ViewState

class ContentLengthMapper(
    val viewModel: RalviVelViewModel
) : Function<String, ViewState.TextCount> {
    override fun apply(contents: String): ViewState.TextCount {
        val textCount = viewModel.resourcesProvider.getString(R.string.format_two_integer_between_slash)
            .format(
                contents.length,
                1000
            )

        return ViewState.TextCount(textCount)
    }
}
