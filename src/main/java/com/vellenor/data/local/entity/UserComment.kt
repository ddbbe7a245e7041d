/*
 * Pairs a username with a comment count and holds no logic.
 */
package com.vellenor.data.local.entity

data class UserComment(
    val username: String,
    val commentCount: Int,
)
