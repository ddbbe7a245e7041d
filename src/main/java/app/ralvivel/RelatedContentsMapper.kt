/*
 * Maps the letter screen's route to the related contents sent with a letter, as an RxJava Function
 * that fits a map step.
 */
package app.ralvivel

import app.nav.Route
import com.vellenor.data.remote.model.request.SendRalviVelRequest
import io.reactivex.rxjava3.functions.Function

/**
 * The route's own id becomes the letter's related content; FromNone relates to nothing.
 */
object RelatedContentsMapper : Function<Route.RalviVel, SendRalviVelRequest.RelatedContents> {
    /**
     * Each branch sets exactly one id field and leaves the others at their defaults; for example,
     * FromTitle with titleId 7 gives RelatedContents(titleId = 7).
     */
    override fun apply(route: Route.RalviVel): SendRalviVelRequest.RelatedContents = when (route) {
        is Route.RalviVel.LetterFrom.FromEpisode -> SendRalviVelRequest.RelatedContents(episodeId = route.episodeId)
        is Route.RalviVel.LetterFrom.FromTitle -> SendRalviVelRequest.RelatedContents(titleId = route.titleId)
        is Route.RalviVel.FromWeb -> SendRalviVelRequest.RelatedContents(eventId = route.eventId)
        is Route.RalviVel.FromInterview -> SendRalviVelRequest.RelatedContents(interviewId = route.interviewId)
        is Route.RalviVel.FromNone -> SendRalviVelRequest.RelatedContents()
    }
}
