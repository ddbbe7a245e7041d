/*
 * Models whether a title, given by its id, is picked.
 */
package com.vellenor.data.remote.model.response

data class PickTitleResponse(
    val titleId: Long,
    val pick: Boolean
)
