/*
 * Holds one video's fields, reusing the local Video entity's Ratio and Title types; title may be
 * null.
 */
package com.vellenor.data.remote.model.response

import com.vellenor.data.local.entity.Video

data class VideoResponse(
    val id: Long,
    val subject: String,
    val thumbnailImageUrl: String,
    val videoUrl: String,
    val playTime: Long,
    val ratio: Video.Ratio,
    val title: Video.Title?
)
