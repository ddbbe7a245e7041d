package app.character

/**
 * 캐릭터 선택 UI 에서 발생하는 사용자 이벤트/명령
 */
sealed class CharacterAction {

    /**
     * Carries only the list item; the full character is found again by id.
     */
    data class CharacterItemClicked(
        val characterItem : CharacterItem
    ) : CharacterAction()
}
