package app.settings

import com.vellenor.data.local.entity.IntegratedSearchHistory

/**
 * Search history can be observed, added to, deleted one entry at a time, or cleared.
 */
interface IntegratedSearchHistoryDataSource {
    fun observeIntegratedSearchHistories(): gu.j_2<List<IntegratedSearchHistory>>

    fun insertIntegratedSearchHistory(integratedSearchHistory: IntegratedSearchHistory)

    fun clearIntegratedSearchHistories()

    fun deleteIntegratedSearchHistory(integratedSearchHistory: IntegratedSearchHistory)
}
