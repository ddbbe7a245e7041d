/*
 * Renders an empty-screen payload as one lazy-list item through CoinEmptyView. It passes on the
 * payload's subject, image URL and button text, and wires the button to a DeepLinkAction for the
 * same payload and view model.
 */
package app.news.composable

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.coin.CoinEmptyView
import com.vellenor.data.remote.model.response.NewsFilterResponse
import com.vellenor.ui.news.NewsViewModel

class EmptyScreenItem(
    private val payload: NewsFilterResponse.EmptyScreenPayload,
    private val viewModel: NewsViewModel
) {
    @Composable
    operator fun invoke(p1: LazyItemScope) {
        CoinEmptyView(
            title = payload.subject,
            imageUrl = payload.imageUrl,
            buttonText = payload.buttonText,
            onButtonClick = DeepLinkAction(payload, viewModel),
            topPadding = 80f
        )
    }
}
