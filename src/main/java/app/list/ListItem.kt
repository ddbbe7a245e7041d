package app.list

/**
 * Base of every RecyclerView item: [id] tells items apart in [ModelDiffCallback].
 */
abstract class ListItem(open val id: String)
