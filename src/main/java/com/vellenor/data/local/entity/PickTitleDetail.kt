/*
 * Maps one content item of the pick-title detail response into a local model covering title text,
 * status, thumbnail, creator, update flag, offset, badges and unread count. The outer of converts
 * the content and hands the nested creator to Creator.of, so each response item yields one fully
 * built detail with its creator.
 */
package com.vellenor.data.local.entity

import com.vellenor.data.remote.model.response.PickTitleDetailResponse

data class PickTitleDetail(
    val titleId: Long,
    val name: String,
    val nickname: String,
    val description: String,
    val status: Status,
    val thumbnailImageUrl: String,
    val creator: Creator,
    val updated: Boolean,
    val offset: Long,
    val badges: List<Badge>,
    val unreadEpisodeCount: Long?,
) {
    /**
     * Constant names must match the response's status strings exactly, because of resolves them
     * with valueOf.
     */
    enum class Status { WORKING, PENDING, CLOSE }

    data class Creator(
        val id: Long,
        val name: String,
        val description: String,
        val profileImageUrl: String,
    ) {
        companion object {
            fun of(pickTitleDetailCreatorResponse: PickTitleDetailResponse.Content.Creator) =
                Creator(
                    id = pickTitleDetailCreatorResponse.id,
                    name = pickTitleDetailCreatorResponse.name,
                    description = pickTitleDetailCreatorResponse.description,
                    profileImageUrl = pickTitleDetailCreatorResponse.profileImageUrl,
                )
        }
    }

    companion object {
        /**
         * Status.valueOf throws IllegalArgumentException for any status string other than WORKING,
         * PENDING or CLOSE, including a difference in case, so one unknown status fails the whole
         * conversion. Badges and the nullable unreadEpisodeCount pass through unchanged.
         */
        fun of(pickTitleDetailResponse: PickTitleDetailResponse.Content) =
            PickTitleDetail(
                titleId = pickTitleDetailResponse.titleId,
                name = pickTitleDetailResponse.name,
                nickname = pickTitleDetailResponse.nickname,
                description = pickTitleDetailResponse.description,
                status = Status.valueOf(pickTitleDetailResponse.status),
                thumbnailImageUrl = pickTitleDetailResponse.thumbnailImageUrl,
                creator = Creator.of(pickTitleDetailResponse.creator),
                updated = pickTitleDetailResponse.updated,
                offset = pickTitleDetailResponse.offset,
                badges = pickTitleDetailResponse.badges,
                unreadEpisodeCount = pickTitleDetailResponse.unreadEpisodeCount,
            )
    }
}
