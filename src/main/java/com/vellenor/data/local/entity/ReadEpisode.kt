package com.vellenor.data.local.entity

/**
 * Information about an episode read by the user.
 */
data class ReadEpisode(
    // Episode Id
    val episodeId: Long,
    // title Id of the episode
    val titleId: Long,
    // is the episode read
    val read: Boolean,
)
