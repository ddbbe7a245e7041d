package app.list

/**
 * An item of the binding list adapters. Items match by [id] (ModelDiffCallback).
 */
abstract class ListItem(open val id: String)
