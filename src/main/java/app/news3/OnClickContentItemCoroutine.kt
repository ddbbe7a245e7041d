/*
 * Sends a ContentItemClicked event for the given content item to the view model's event channel.
 * send suspends until the channel accepts it.
 */
package app.news3

import app.news2.NewsEvent
import app.news2.NewsListItem
import com.vellenor.ui.news.NewsViewModel

/**
 * 콘텐츠 아이템을 클릭했을 때의 동작.
 */
class OnClickContentItemCoroutine(private val viewModel: NewsViewModel, private val item: NewsListItem.Content) : suspend () -> Unit {
    
    override suspend fun invoke() {
        viewModel.eventChannel.send(NewsEvent.ContentItemClicked(item))
    }
    
}
