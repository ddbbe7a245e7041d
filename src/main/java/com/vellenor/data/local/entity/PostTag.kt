/*
 * Holds a post tag with its post count, plus two tag list kinds.
 */
package com.vellenor.data.local.entity

data class PostTag(
    val id: Long,
    val name: String,
    val postCount: Int,
) {
    sealed class Type {
        object History : Type()
        object Popular : Type()
    }
}
