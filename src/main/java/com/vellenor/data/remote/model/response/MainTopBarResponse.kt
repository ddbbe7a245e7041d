/*
 * Holds a top bar entry as an id and an image URL.
 */
package com.vellenor.data.remote.model.response

data class MainTopBarResponse(
    val id: Long,
    val imageUrl: String,
)
