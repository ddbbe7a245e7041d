package app.settings

import com.vellenor.data.local.entity.RalviVelTotalCount

/**
 * A single count value that can be observed and saved.
 */
interface RalviVelTotalCountDataSource {
    fun observeRalviVelTotalCount(): gu.j_2<RalviVelTotalCount>

    fun saveRalviVelTotalCount(ralviVelTotalCount: RalviVelTotalCount)
}
