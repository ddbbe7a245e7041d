package com.vellenor.data.local.entity

import com.vellenor.data.remote.model.response.RecommendedTitleResponse

/**
 * Titles recommended to the user.
 */
data class RecommendedTitle(
    // Id of the recommendation
    val id: Long,
    // message of recommendation
    val mainText: String,
    // detail message of recommendation
    val subText: String,
    // list of recommended titles
    val titles: List<Title>,
    // tracking log of the recommendation model
    val modelTrackingLog: Map<String, String>,
) {
    data class Creator(
        // Id of the creator
        val id: Long,
        // name of the creator
        val name: String,
        // description about creator
        val description: String,
        // image url of creator profile image
        val profileImageUrl: String,
    )

    data class Title(
        // Id of the title
        val id: Long,
        // Name of the title
        val name: String,
        // list thumbnail image of the title
        val listThumbnailImageUrl: String,
        // Short description of the title
        val shortDescription: String,
        // Creator of the title
        val creator: Creator,
    )

    companion object {
        /**
         * The id comes from the caller, not from the response. A missing tracking log becomes an
         * empty map, so modelTrackingLog is never null. The response's titles are used as they
         * are, with no mapping.
         */
        fun of(response: RecommendedTitleResponse, id: Long) = RecommendedTitle(
            id = id,
            mainText = response.mainText,
            subText = response.subText,
            titles = response.titles,
            modelTrackingLog = response.modelTrackingLog ?: emptyMap(),
        )
    }
}
