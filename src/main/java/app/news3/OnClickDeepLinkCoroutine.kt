/*
 * Sends a DeepLinkClicked event with the link to the view model's event channel. It suspends while
 * the channel cannot take it.
 */
package app.news3

import app.news2.NewsEvent
import com.vellenor.ui.news.NewsViewModel

/**
 * 딥 링크를 클릭했을 때의 동작.
 */
class OnClickDeepLinkCoroutine(private val viewModel: NewsViewModel, private val link: String) : suspend () -> Unit {
    
    override suspend fun invoke() {
        viewModel.eventChannel.send(NewsEvent.DeepLinkClicked(link))
    }
    
}
