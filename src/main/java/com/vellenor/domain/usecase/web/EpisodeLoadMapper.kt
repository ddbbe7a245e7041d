/*
 * Turns a content navigation event into an episode-viewer command keyed only by the event's
 * content id; the content type is not checked here.
 */
package com.vellenor.domain.usecase.web

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

/**
 * 에피소드를 로드하는 Event 를 반환해 주는 Mapper class
 */
object EpisodeLoadMapper : Function<WebEvent.NavigateToContent, NavCommand.NavigateToEpisode> {
    override fun apply(t: WebEvent.NavigateToContent): NavCommand.NavigateToEpisode {
        return NavCommand.NavigateToEpisode(
            Route.Episode2.Viewer(t.contentParam.contentId),
        )
    }
}
