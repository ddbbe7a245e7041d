package app.list

/**
 * A [ListItem] that also hands out its id as a key.
 */
abstract class BaseListItem(key: String) : ListItem(key) {
    open fun getKey(): String = id
}
