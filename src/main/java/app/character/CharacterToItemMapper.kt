/*
 * Turns a selected profile character into a back-navigation command whose fragment result
 * parameter carries that character's id and image URL.
 */
package app.character

import app.nav.NavCommand
import app.nav.NavigationEvent2
import com.vellenor.data.local.entity.ProfileCharacterGroup.ProfileCharacter
import io.reactivex.rxjava3.functions.Function as i_2

object CharacterToItemMapper : i_2<ProfileCharacter, NavCommand.Back> {

    override fun apply(character: ProfileCharacter): NavCommand.Back {
        return NavCommand.Back(fragmentResultParam = NavigationEvent2.CharacterParam(character.id, character.imageUrl))
    }
}
