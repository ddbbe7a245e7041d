package data.local.dao

import base.BaseDao

/**
 * Wipes data or reads it; nothing beyond BaseDao writes here.
 */
abstract class ClearAndFetchStore : BaseDao() {

    abstract fun clearData()

    abstract fun fetchData(): ru.o_2<*>
}
