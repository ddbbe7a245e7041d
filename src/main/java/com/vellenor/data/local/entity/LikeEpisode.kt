/*
 * Maps a remote episode like response into a local entity that holds the episode id and its like
 * flag.
 */
package com.vellenor.data.local.entity

import com.vellenor.data.remote.model.response.LikeEpisodeResponse

data class LikeEpisode(
    val episodeId: Long,
    val like: Boolean
) {
    companion object {
        fun of(likeEpisodeResponse: LikeEpisodeResponse) = LikeEpisode(
            episodeId = likeEpisodeResponse.episodeId,
            like = likeEpisodeResponse.like
        )
    }
}
