/*
 * Converts a remote lottery title response into a local entity that implements
 * java.io.Serializable.
 */
package com.vellenor.data.local.entity

import com.vellenor.data.remote.model.response.LotteryTitleResponse
import java.io.Serializable

data class LotteryTitle(
    val titleId: Long,
    val episodeId: Long,
    val thumbnail: String
) : Serializable {
    companion object {
        fun of(response: LotteryTitleResponse) = LotteryTitle(
            titleId = response.titleId,
            episodeId = response.firstEpisodeId,
            thumbnail = response.thumbnail
        )
    }
}
