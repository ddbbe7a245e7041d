/*
 * Contract for a single cached RalviVelTotalCount value: one stream to read it, one save.
 */
package app.settings

import com.vellenor.data.local.entity.RalviVelTotalCount
import io.reactivex.rxjava3.core.Observable

interface RalviVelTotalCountDataSource {
    fun observeRalviVelTotalCount(): Observable<RalviVelTotalCount>

    fun saveRalviVelTotalCount(ralviVelTotalCount: RalviVelTotalCount)
}
