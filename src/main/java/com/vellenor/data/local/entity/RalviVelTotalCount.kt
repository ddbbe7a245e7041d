package com.vellenor.data.local.entity

import com.vellenor.data.remote.model.response.RalviVelTotalCountResponse

/**
 * Total count of reader letters.
 */
data class RalviVelTotalCount(
    // the number of reader letters
    val count: Long,
) {
    companion object {
        /**
         * Copies the server count into the local entity unchanged.
         */
        fun of(ralviVelTotalCountResponse: RalviVelTotalCountResponse) =
            RalviVelTotalCount(
                count = ralviVelTotalCountResponse.count,
            )
    }
}
