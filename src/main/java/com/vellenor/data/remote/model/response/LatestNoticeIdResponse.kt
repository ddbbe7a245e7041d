/*
 * Wraps only the id of the newest notice from the server.
 */
package com.vellenor.data.remote.model.response

data class LatestNoticeIdResponse(
    val id: Long,
)
