/*
 * Flattens every group's characters into one list and returns the first whose id equals the
 * clicked item's character id, so the stored copy is returned rather than the one held by the
 * item.
 */
package app.character

import com.vellenor.data.local.entity.ProfileCharacterGroup
import com.vellenor.data.local.entity.ProfileCharacterGroup.ProfileCharacter
import io.reactivex.rxjava3.functions.Function as i_2

/**
 * 클릭된 캐릭터에 대해 전체 캐릭터 그룹 중 클릭된 아이템을 찾는 매퍼
 */
object SelectedCharacterFinder  : i_2<Pair<CharacterAction.CharacterItemClicked, List<ProfileCharacterGroup>>, ProfileCharacter> {

    override fun apply(t: Pair<CharacterAction.CharacterItemClicked, List<ProfileCharacterGroup>>): ProfileCharacter {

        val clickedCharacter = t.first
        val characterGroups = t.second

        val characters = arrayListOf<ProfileCharacter>()

        characterGroups.forEach {
            characters.addAll(it.profileCharacters)
        }

        // first throws NoSuchElementException when no group holds the clicked id, which errors the
        // stream in map; a duplicate id resolves to the earliest group's entry.
        return characters.first { it.id == clickedCharacter.characterItem.profileCharacter.id }
    }
}
