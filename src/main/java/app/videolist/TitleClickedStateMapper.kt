/*
 * Turns a title click into a command to open the Title2 route for the clicked title's id; the name
 * is not used.
 */
package app.videolist

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object TitleClickedStateMapper : Function<VideoListAction.VideoTitleClicked, NavCommand.NavigateToTitle> {
    override fun apply(action: VideoListAction.VideoTitleClicked): NavCommand.NavigateToTitle {
        return NavCommand.NavigateToTitle(Route.Title2(action.titleId))
    }
}
