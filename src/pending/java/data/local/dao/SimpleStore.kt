package data.local.dao

import base.BaseDao

/**
 * Read-only store: single lookup by id or observe everything.
 */
abstract class SimpleStore : BaseDao() {

    abstract fun fetchById(id: Long): ru.o_2<*>

    abstract fun observeAll(): ru.o_2<*>
}
