/*
 * Holds a title's ID and its pick flag, built from the server response by copying both fields.
 */
package com.vellenor.data.local.entity

import com.vellenor.data.remote.model.response.PickTitleResponse

data class PickTitle(
    val titleId: Long,
    val pick: Boolean,
) {
    companion object {
        fun of(pickTitleResponse: PickTitleResponse) = PickTitle(
            titleId = pickTitleResponse.titleId,
            pick = pickTitleResponse.pick,
        )
    }
}
