/*
 * Rx mapper that puts a list of character group items, unchanged, into the CharacterGroupItems UI
 * state.
 */
package app.character

import io.reactivex.rxjava3.functions.Function as i_2

object CharacterGroupsToState : i_2<List<CharacterGroupItem>, CharacterListState.CharacterGroupItems> {
    override fun apply(t: List<CharacterGroupItem>): CharacterListState.CharacterGroupItems {
        return CharacterListState.CharacterGroupItems(t)
    }
}
