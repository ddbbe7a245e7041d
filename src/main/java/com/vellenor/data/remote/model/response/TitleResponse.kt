/*
 * Holds one title's full detail as a data class; unlike TitleListResponse, it keeps type, status
 * and createdAt as plain strings, while its nested parts use the Title, Creator and Badge entity
 * types.
 */
package com.vellenor.data.remote.model.response

import com.vellenor.data.local.entity.Badge
import com.vellenor.data.local.entity.Creator
import com.vellenor.data.local.entity.Title

/**
 * nextEpisode is the only nullable field, so callers must handle a title without one; creators is
 * a list here, where the list response carries a single creator, and equality, hashing and copy
 * cover every field.
 */
data class TitleResponse(
    val id: Long,
    val type: String,
    val name: String,
    val description: String,
    val shortDescription: String,
    val notice: String,
    val createdAt: String,
    val status: String,
    val isbn: String,
    val thumbnailImageUrl: String,
    val bgColor: String,
    val pickCount: Long,
    val likesCount: Long,
    val readCount: Long,
    val episodeCount: Long,
    val tabString: Title.TabString,
    val genres: List<String>,
    val creators: List<Creator>,
    val badges: List<Badge>,
    val ageRating: Title.AgeRating,
    val nextEpisode: Title.NextEpisode?,
    val scrollDirection: String
)
