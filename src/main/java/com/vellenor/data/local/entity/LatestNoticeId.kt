/*
 * Wraps the latest notice id from a remote response in a local entity.
 */
package com.vellenor.data.local.entity

import com.vellenor.data.remote.model.response.LatestNoticeIdResponse

data class LatestNoticeId(
    val id: Long
) {
    companion object {
        fun of(response: LatestNoticeIdResponse) = LatestNoticeId(response.id)
    }
}
