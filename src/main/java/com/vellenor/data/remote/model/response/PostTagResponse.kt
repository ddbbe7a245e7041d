/*
 * Models a post tag with the number of its posts, and gives that number as formatted text.
 */
package com.vellenor.data.remote.model.response

import app.extensions.TextFormatter

data class PostTagResponse(
    val id: Long,
    val name: String,
    val postCount: Int
) {
    fun postCountString(): String {
        return TextFormatter.formatValue(postCount)
    }
}
