package data.local.dao

import base.BaseDao

abstract class FullStore : BaseDao() {

    abstract fun fetchById(id: Long): ru.o_2<*>

    abstract fun observeById(id: Long): ru.o_2<*>

    /**
     * Unlike the other clear methods, returns a stream instead of Unit.
     */
    abstract fun clearAll(): ru.o_2<*>
}
