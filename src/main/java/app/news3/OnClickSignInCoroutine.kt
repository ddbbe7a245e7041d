/*
 * Sends NewsEvent.EmptyEvent to the view model's event channel. The event carries no sign-in data.
 */
package app.news3

import app.news2.NewsEvent
import com.vellenor.ui.news.NewsViewModel

/**
 * 로그인 버튼을 클릭했을 때의 동작.
 */
class OnClickSignInCoroutine(private val viewModel: NewsViewModel) : suspend () -> Unit {
    
    override suspend fun invoke() {
        viewModel.eventChannel.send(NewsEvent.EmptyEvent)
    }
    
}
