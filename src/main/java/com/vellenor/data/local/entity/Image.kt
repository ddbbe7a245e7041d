/*
 * Image URL paired with its pixel size.
 */
package com.vellenor.data.local.entity

data class Image(
    val url: String,
    val meta: Meta,
) {
    /**
     * Width over height, so 300 by 200 gives 1.5.
     */
    fun aspectRatio(): Float = meta.width.toFloat() / meta.height

    data class Meta(
        val width: Int,
        val height: Int,
    )
}
