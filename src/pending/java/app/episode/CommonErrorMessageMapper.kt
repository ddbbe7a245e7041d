/*
 * Maps any episode event to the common error message string, looked up through the view model's
 * resources provider.
 */
package app.episode

import com.vellenor.R
import io.reactivex.functions.Function

class CommonErrorMessageMapper(private val viewModel: EpisodeViewModel2) : Function<EpisodeEvent, String> {
    override fun apply(it: EpisodeEvent): String {
        return viewModel.resourcesProvider.getString(R.string.common_error_message)
    }
}
