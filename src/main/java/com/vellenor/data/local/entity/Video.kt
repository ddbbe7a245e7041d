/*
 * Holds one playable video mapped from a VideoResponse, and adds a formatted play time and an
 * aspect ratio that layout code can always use.
 */
package com.vellenor.data.local.entity

import com.vellenor.data.remote.model.response.VideoResponse

data class Video(
    val id: Long,
    val subject: String,
    val thumbnailImageUrl: String,
    val videoUrl: String,
    val playTime: Long,
    val ratio: Ratio,
    val title: Title?
) {
    /**
     * Derived once from playTime at construction; as a body property it is left out of equals,
     * hashCode, copy and toString.
     */
    val videoTime = playTime.toVideoTime()

    companion object {

        fun of(videoResponse: VideoResponse) = Video(
            videoResponse.id,
            videoResponse.subject,
            videoResponse.thumbnailImageUrl,
            videoResponse.videoUrl,
            videoResponse.playTime,
            videoResponse.ratio,
            videoResponse.title
        )
    }

    // Falls back to 1 when the ratio is not a finite number (e.g. zero height)
    fun aspectRatio(): Float {
        // Width 16 and height 9 give about 1.78, while a height of 0 gives Infinity or NaN for
        // 0/0, so 1 is returned.
        with((ratio.width / ratio.height)) {
            return when {
                isNaN() || isInfinite() -> 1F
                else -> this
            }
        }
    }

    data class Ratio(
        val width: Float,
        val height: Float
    )

    data class Title(
        val id: Long,
        val name: String,
        val thumbnailImageUrl: String
    )
}
