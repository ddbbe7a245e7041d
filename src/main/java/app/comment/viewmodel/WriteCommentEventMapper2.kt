/*
 * Builds the write_comment analytics event from a pair of a written-comment response and its
 * episode. The response only decides the comment category and the reply flag. Every other property
 * comes from the episode, its title, or the title's first creator.
 */
package app.comment.viewmodel

import app.analytics.events.AmplitudeEventEntity
import com.vellenor.data.local.entity.Creator
import com.vellenor.data.local.entity.Episode
import com.vellenor.data.remote.model.response.CommentWrittenReplyResponse
import com.vellenor.data.remote.model.response.CutCommentWrittenResponse

class WriteCommentEventMapper2(
    private val viewModel: CommentViewModel2
) : io.reactivex.rxjava3.functions.Function<Pair<Any, Episode>, AmplitudeEventEntity> {

    override fun apply(pair: Pair<Any, Episode>): AmplitudeEventEntity {
        val episode = pair.second
        // When a title has no creators, Creator.none() is used instead, so the creator_id and
        // creator_name keys are still filled.
        val creator = episode.title.creators.firstOrNull() ?: Creator.none()

        // A cut response gives (CUT, false) and a reply response gives (EPISODE, true); any other
        // type of object gives (EPISODE, false).
        val (commentCategory, commentReply) = when (pair.first) {
            is CutCommentWrittenResponse -> Pair("CUT", false)
            is CommentWrittenReplyResponse -> Pair("EPISODE", true)
            else -> Pair("EPISODE", false)
        }

        return AmplitudeEventEntity(
            AmplitudeEventEntity.EventCategory.Comment,
            "write_comment",
            mapOf(
                "episode_id" to episode.id,
                "episode_name" to episode.name,
                "episode_scroll_direction" to episode.scrollDirection,
                "title_id" to episode.title.id,
                "title_name" to episode.title.name,
                "title_scroll_direction" to episode.title.scrollDirection,
                "title_status" to episode.title.status,
                "title_genres" to episode.title.genres,
                "creator_id" to creator.id,
                "creator_name" to creator.name,
                "comment_category" to commentCategory,
                "comment_reply" to commentReply
            )
        )
    }
}
