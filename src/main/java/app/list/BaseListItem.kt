package app.list

/**
 * A [ListItem] whose subclasses give their key through [getKey]; the key is also the item id.
 */
abstract class BaseListItem(key: String) : ListItem(key) {
    abstract fun getKey(): String
}
