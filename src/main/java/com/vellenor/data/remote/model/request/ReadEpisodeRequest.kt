/*
 * Immutable value naming a title, episode and episode number; endRead is false unless a caller
 * sets it.
 */
package com.vellenor.data.remote.model.request

data class ReadEpisodeRequest(
    val titleId: Long,
    val episodeId: Long,
    val episodeNumber: Long,
    val endRead: Boolean = false
)
