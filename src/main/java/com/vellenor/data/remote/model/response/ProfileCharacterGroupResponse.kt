/*
 * A named group of profile characters, each with an id and image URL; the group and each character
 * carry their own listOrder.
 */
package com.vellenor.data.remote.model.response

data class ProfileCharacterGroupResponse(
    val id: Long,
    val name: String,
    val listOrder: Long,
    val profileCharacters: List<ProfileCharacter>,
) {
    data class ProfileCharacter(
        val id: Long,
        val imageUrl: String,
        val listOrder: Long,
    )
}
