/*
 * Holds a creator's profile fields; none() builds one with id 0 and every string empty.
 */
package com.vellenor.data.local.entity

data class Creator(
    val id: Long,
    val name: String,
    val username : String,
    val description : String,
    val profileImageUrl : String
) {
    companion object {
        fun none() = Creator(0, "", "", "", "")
    }
}
