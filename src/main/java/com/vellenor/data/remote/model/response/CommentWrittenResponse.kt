/*
 * Wraps a single Boolean field, written, in an immutable data class value.
 */
package com.vellenor.data.remote.model.response

data class CommentWrittenResponse(
    val written: Boolean
)
