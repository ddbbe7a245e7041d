/*
 * Sealed character screen states; the only variant carries group items to display.
 */
package app.character

/**
 * 캐릭터 UI 상태
 */
sealed class CharacterListState {

    data class CharacterGroupItems(
        val items: List<CharacterGroupItem>
    ) : CharacterListState()
}
