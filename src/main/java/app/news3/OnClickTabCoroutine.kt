/*
 * Sends a TabClicked event naming the tab to the view model's event channel. It suspends until the
 * channel accepts it.
 */
package app.news3

import app.news2.NewsEvent
import com.vellenor.ui.news.NewsViewModel

/**
 * 탭을 클릭했을 때의 동작.
 */
class OnClickTabCoroutine(private val viewModel: NewsViewModel, private val tab: String) : suspend () -> Unit {
    
    override suspend fun invoke() {
        viewModel.eventChannel.send(NewsEvent.TabClicked(tab))
    }
    
}
