/*
 * Renders the item at a lazy-list index as a NewsItemCard. Each click runs an ItemClickAction that
 * launches OnClickContentItemCoroutine for that item.
 */
package app.news.composable

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.news2.NewsListItem
import com.vellenor.ui.news.NewsViewModel

class NewsItemsRenderer(
    private val items: List<NewsListItem>,
    private val viewModel: NewsViewModel
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // An item that is not Content makes this cast throw.
        val content = items[index] as NewsListItem.Content
        NewsItemCard(content, ItemClickAction(viewModel, content))
    }
}
