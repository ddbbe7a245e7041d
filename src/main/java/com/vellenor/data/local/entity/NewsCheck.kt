/*
 * Wraps the isNew flag of a remote news check response in a local entity, unchanged.
 */
package com.vellenor.data.local.entity

import com.vellenor.data.remote.model.response.NewsCheckResponse

data class NewsCheck(
    val isNew: Boolean
) {
    companion object {
        fun of(response: NewsCheckResponse) =
            NewsCheck(isNew = response.isNew)
    }
}
