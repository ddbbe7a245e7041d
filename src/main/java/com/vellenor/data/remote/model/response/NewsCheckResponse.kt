/*
 * Response body carrying one Boolean flag, isNew, from the server.
 */
package com.vellenor.data.remote.model.response

data class NewsCheckResponse(
    val isNew: Boolean
)
