/*
 * Wraps a profile character group as a list item keyed by its id.
 */
package app.character

import app.list.ListItem
import com.vellenor.data.local.entity.ProfileCharacterGroup

data class CharacterGroupItem(
    @JvmField
    val profileCharacterGroup: ProfileCharacterGroup
) : ListItem("${profileCharacterGroup.id}")
