/*
 * Two comment filter values, where reverse swaps NEWEST and POPULAR.
 */
package com.vellenor.data.local.entity

enum class CommentFilter {
    NEWEST, POPULAR;

    fun reverse() = when (this) {
        NEWEST -> POPULAR
        POPULAR -> NEWEST
    }
}
