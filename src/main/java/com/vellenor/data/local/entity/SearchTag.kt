/*
 * Models a search tag with a free-form string type, a list position and three named tag kinds.
 */
package com.vellenor.data.local.entity

data class SearchTag(
    val type: String,
    val tag: String,
    val listOrder: Int,
    val realId: String = "$type-$tag",
) {
    sealed class Type {
        object Recommended : Type()
        object Genre : Type()
        object ShortCut : Type()

        fun name() = when (this) {
            is Recommended -> "recommended"
            is Genre -> "genre"
            is ShortCut -> "shortcut"
        }
    }
}
