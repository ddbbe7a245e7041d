package base

/**
 * Supertype of every Room store in data.local.dao. Each generated DAO overrides the writes its
 * queries need; a single insert and a list insert fall back on each other, so a DAO that
 * generates only one of them still serves both.
 */
abstract class BaseDao {
    open fun insert(entity: Any) {
        insertAll(listOf(entity))
    }

    open fun insertAll(entities: List<*>) {
        for (entity in entities) {
            insert(entity!!)
        }
    }

    /**
     * Only the DAOs whose stores remove single rows generate a delete.
     */
    open fun delete(entity: Any) {
        throw UnsupportedOperationException("${javaClass.simpleName} has no delete")
    }
}
