/*
 * Models one page of picked titles: content holds the items, and the other fields describe paging,
 * including whether this page is the last.
 */
package com.vellenor.data.remote.model.response

import com.vellenor.data.local.entity.Badge

data class PickTitleDetailResponse(
    val content: List<Content>,
    val size: Int,
    val number: Int,
    val numberOfElements: Int,
    val totalPages: Int,
    val totalElements: Int,
    val last: Boolean
) {
    /**
     * One picked title with its creator and badges; of its fields, only unreadEpisodeCount may be
     * null.
     */
    data class Content(
        val titleId: Long,
        val name: String,
        val nickname: String,
        val description: String,
        val status: String,
        val thumbnailImageUrl: String,
        val creator: Creator,
        val updated: Boolean,
        val offset: Long,
        val badges: List<Badge>,
        val unreadEpisodeCount: Long?
    ) {
        data class Creator(
            val id: Long,
            val name: String,
            val description: String,
            val profileImageUrl: String
        )
    }
}
