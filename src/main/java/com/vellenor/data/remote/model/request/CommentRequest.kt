/*
 * Comment text with an optional position that stays null unless the factory builds one.
 */
package com.vellenor.data.remote.model.request

import com.vellenor.data.remote.model.common.Position

data class CommentRequest(
    val body: String,
    val position: Position? = null
) {
    companion object {
        /**
         * Wraps raw x and y in a Position, so this path never sends a null position.
         */
        fun of(body: String, x: Float, y: Float) =
            CommentRequest(body, Position(x, y))
    }
}
