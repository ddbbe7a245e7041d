package app.comment.viewmodel

import app.analytics.events.LogEntity
import io.reactivex.rxjava3.functions.Function
import navigation.NavigateEvent

object CommentListViewEventMapper : Function<Any, Any> {
    override fun apply(`object`: Any): Any = `object`.run {
        // Throws ClassCastException unless the input is an EpisodeComment.Screen. The view event
        // carries its episodeId.
        `object` as NavigateEvent.EpisodeComment.Screen
        LogEntity(
            LogEntity.LogType.View,
            "commentList", parameters = mapOf("episodeId" to `object`.episodeId)
        )
    }
}
