/*
 * Marks the character whose id matches the route's profileId as selected, then wraps each group as
 * a list item.
 */
package app.character

import app.nav.Route
import com.vellenor.data.local.entity.ProfileCharacterGroup
import io.reactivex.rxjava3.functions.Function as i_2

object MarkSelectedCharacter : i_2<Pair<List<ProfileCharacterGroup>, Route.Character>, List<CharacterGroupItem>> {

    override fun apply(t: Pair<List<ProfileCharacterGroup>, Route.Character>): List<CharacterGroupItem> {
        // Groups and characters are copied, so repository data stays unchanged, and characters
        // that don't match keep their own selected value.
        return t.first.map { it.copy(profileCharacters = it.profileCharacters.map { if (t.second.profileId == it.id) it.copy(selected = true) else it }) }.map { CharacterGroupItem(it) }
    }
}
