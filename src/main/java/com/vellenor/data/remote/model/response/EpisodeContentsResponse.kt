package com.vellenor.data.remote.model.response

import com.vellenor.data.local.entity.Image

/**
 * One page of an episode's cut images (page 0 is the first), with the reader's like of it.
 */
data class EpisodeContentsResponse(
    val episodeId: Long,
    val page: Int,
    val images: List<Image>,
    val like: Boolean,
)
