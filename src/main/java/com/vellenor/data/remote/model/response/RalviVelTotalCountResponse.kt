/*
 * Wraps a single count, held as a Long, with no other fields.
 */
package com.vellenor.data.remote.model.response

data class RalviVelTotalCountResponse(
    val count: Long,
)
