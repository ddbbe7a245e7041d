package com.vellenor.data.local.entity

/**
 * Each check is true when at least one badge has that type; an empty list always gives false.
 */
fun List<Badge>.hasBestComment(): Boolean = any { it.type == Badge.Type.BEST_COMMENT }

fun List<Badge>.hasEpisodeNew(): Boolean = any { it.type == Badge.Type.EPISODE_NEW }

fun List<Badge>.hasInterviewNew(): Boolean = any { it.type == Badge.Type.INTERVIEW_NEW }

fun List<Badge>.hasStickerTitleNew(): Boolean = any { it.type == Badge.Type.STICKER_TITLE_NEW }

fun List<Badge>.hasTitleClose(): Boolean = any { it.type == Badge.Type.TITLE_CLOSE }

fun List<Badge>.hasTitleNew(): Boolean = any { it.type == Badge.Type.TITLE_NEW }

fun List<Badge>.hasTitlePending(): Boolean = any { it.type == Badge.Type.TITLE_PENDING }

fun List<Badge>.hasTitleUpdate(): Boolean = any { it.type == Badge.Type.TITLE_UPDATED }
