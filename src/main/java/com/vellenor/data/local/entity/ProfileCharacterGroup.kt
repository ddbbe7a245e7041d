/*
 * Converts a profile-character group response into a local group and maps each of its characters
 * through ProfileCharacter.of. The response's listOrder values are copied, and the list keeps the
 * response's order.
 */
package com.vellenor.data.local.entity

import com.vellenor.data.remote.model.response.ProfileCharacterGroupResponse

data class ProfileCharacterGroup(
    val id: Long,
    val name: String,
    val listOrder: Long,
    val profileCharacters: List<ProfileCharacter>,
) {
    /**
     * selected defaults to false, and of never sets it, so every converted character starts
     * unselected.
     */
    data class ProfileCharacter(
        val id: Long,
        val imageUrl: String,
        val listOrder: Long,
        val selected: Boolean = false,
    ) {
        companion object {
            fun of(profileCharacterResponse: ProfileCharacterGroupResponse.ProfileCharacter) =
                ProfileCharacter(
                    id = profileCharacterResponse.id,
                    imageUrl = profileCharacterResponse.imageUrl,
                    listOrder = profileCharacterResponse.listOrder,
                )
        }
    }

    companion object {
        /**
         * Characters are mapped in response order, and listOrder is stored but not used to sort.
         */
        fun of(profileCharacterGroupResponse: ProfileCharacterGroupResponse) =
            ProfileCharacterGroup(
                id = profileCharacterGroupResponse.id,
                name = profileCharacterGroupResponse.name,
                listOrder = profileCharacterGroupResponse.listOrder,
                profileCharacters = profileCharacterGroupResponse.profileCharacters.map { ProfileCharacter.of(it) },
            )
    }
}
