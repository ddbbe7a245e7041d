/*
 * Contract for the combined search history: a stream of stored entries, plus inserting one entry,
 * deleting one entry and clearing them all.
 */
package app.settings

import com.vellenor.data.local.entity.IntegratedSearchHistory
import io.reactivex.rxjava3.core.Observable

interface IntegratedSearchHistoryDataSource {
    fun observeIntegratedSearchHistories(): Observable<List<IntegratedSearchHistory>>

    fun insertIntegratedSearchHistory(integratedSearchHistory: IntegratedSearchHistory)

    fun clearIntegratedSearchHistories()

    fun deleteIntegratedSearchHistory(integratedSearchHistory: IntegratedSearchHistory)
}
