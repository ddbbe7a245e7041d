package data.local.dao

import base.BaseDao
import com.vellenor.data.local.entity.SearchKeyword

abstract class SearchKeywordStore : BaseDao() {

    abstract fun observeKeywords(): ru.o_2<*>

    /**
     * Replaces every stored keyword; an empty list leaves the store empty.
     */
    open fun saveKeywords(entities: List<SearchKeyword>) {
        clearKeywords()
        insertAll(entities)
    }

    abstract fun clearKeywords()
}
