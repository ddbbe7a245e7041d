/*
 * Wraps one profile character as a list item keyed by its id.
 */
package app.character

import app.list.ListItem
import com.vellenor.data.local.entity.ProfileCharacterGroup

data class CharacterItem(
    @JvmField
    val profileCharacter: ProfileCharacterGroup.ProfileCharacter
) : ListItem("${profileCharacter.id}")
