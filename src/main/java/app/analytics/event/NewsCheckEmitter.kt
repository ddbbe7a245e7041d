/*
 * Handles a navigate-to-news command by saving NewsCheck(false) through the host's news
 * repository.
 */
package app.analytics.event

import app.nav.NavCommand
import com.vellenor.data.local.entity.NewsCheck
import io.reactivex.rxjava3.functions.Consumer

class NewsCheckEmitter(private val main: HomeViewModel2) : Consumer<NavCommand> {
    override fun accept(command: NavCommand) {
        // Any other command type makes this cast throw.
        command as NavCommand.NavigateToNews
        main.newsRepository.saveNewsCheck(NewsCheck(false))
    }
}
