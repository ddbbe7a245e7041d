/*
 * Holds one Int count, totalElements, as an immutable data class value.
 */
package com.vellenor.data.remote.model.response

data class CutCommentTotalElementsResponse(
    val totalElements: Int
)
