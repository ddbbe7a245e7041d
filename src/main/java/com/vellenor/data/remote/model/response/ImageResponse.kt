/*
 * Wraps an image URL and optional metadata, deriving an aspect ratio and a thumbnail URL.
 */
package com.vellenor.data.remote.model.response

import java.io.Serializable

data class ImageResponse(
    val imageUrl: String,
    val meta: Meta?
) : Serializable {
    /**
     * Divides width by height as floats, e.g. 1200x800 gives 1.5; missing meta gives 0f.
     */
    fun aspectRatio(): Float = meta?.width?.toFloat()?.div(meta.height) ?: 0f

    /**
     * Appends the width as a w query parameter, 100 by default.
     */
    fun thumbnailImageUrl(width: Int = 100): String = "$imageUrl?w=$width"

    data class Meta(
        val width: Int,
        val height: Int,
        val contentType: String,
        val size: Int
    ) : Serializable
}
