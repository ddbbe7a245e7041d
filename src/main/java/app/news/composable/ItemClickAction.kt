package app.news.composable

import app.news2.NewsListItem
import app.news3.OnClickContentItemCoroutine
import com.vellenor.ui.news.NewsViewModel

class ItemClickAction(
    private val viewModel: NewsViewModel,
    private val item: NewsListItem.Content
) : () -> Unit {
    override fun invoke() {
        // Each click builds a new OnClickContentItemCoroutine for this item.
        viewModel.launchInViewModelScope(OnClickContentItemCoroutine(viewModel, item))
    }
}
