/*
 * Holds a title id, that title's first episode id and a thumbnail string.
 */
package com.vellenor.data.remote.model.response

data class LotteryTitleResponse(
    val titleId: Long,
    val firstEpisodeId: Long,
    val thumbnail: String,
)
