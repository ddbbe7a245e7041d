/*
 * Pairs an episode id with whether that episode is liked.
 */
package com.vellenor.data.remote.model.response

data class LikeEpisodeResponse(
    val episodeId: Long,
    val like: Boolean
)
