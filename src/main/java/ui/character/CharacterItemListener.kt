/*
 * A single callback that receives the CharacterItem of a clicked character.
 */
package ui.character

import app.character.CharacterItem

interface CharacterItemListener {
    fun onCharacterClick(item: CharacterItem)
}
