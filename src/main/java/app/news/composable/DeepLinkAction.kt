/*
 * A no-argument click action that launches an OnClickDeepLinkCoroutine with the payload's deep
 * link in the view model's scope.
 */
package app.news.composable

import app.news3.OnClickDeepLinkCoroutine
import com.vellenor.data.remote.model.response.NewsFilterResponse
import com.vellenor.ui.news.NewsViewModel

class DeepLinkAction(
    private val payload: NewsFilterResponse.EmptyScreenPayload,
    private val viewModel: NewsViewModel
) : () -> Unit {
    override fun invoke() {
        // The link is read at click time, not when the action is built.
        val deepLink = payload.deepLink
        viewModel.launchInViewModelScope(OnClickDeepLinkCoroutine(viewModel, deepLink))
    }
}
