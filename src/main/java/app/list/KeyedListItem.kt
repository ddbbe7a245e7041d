package app.list

/**
 * A list item whose own id is not its list key: a post template has a numeric id, and its key in
 * the list is that id as text.
 */
abstract class KeyedListItem(val key: String)
