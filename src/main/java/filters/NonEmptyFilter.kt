/*
 * Predicate keeping character groups with at least one item; any other argument fails the cast.
 */
package filters

import app.character.CharacterListState

object NonEmptyFilter : (Any?) -> Boolean {
    override fun invoke(item: Any?) = (item as CharacterListState.CharacterGroupItems).items.isNotEmpty()
}
