/*
 * Turns a video click into a command to open the video viewer on the clicked video's URL; the id
 * only feeds analytics.
 */
package app.videolist

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object VideoClickedStateMapper : Function<VideoListAction.VideoClicked, NavCommand.NavigateToVideoViewer> {
    override fun apply(action: VideoListAction.VideoClicked): NavCommand.NavigateToVideoViewer {
        return NavCommand.NavigateToVideoViewer(Route.VideoViewer(action.videoUrl))
    }
}
