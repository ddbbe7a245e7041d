/*
 * Builds a titleList view log entry whose listType names the selected page: NEW, CLOSED, or a
 * weekday.
 */
package app.home2

import app.analytics.events.LogEntity
import app.core.toShortUpperName
import io.reactivex.rxjava3.functions.Function
import java.time.DayOfWeek

class ListTypeMapper(private val homeViewModel: HomeViewModel2) : Function<PageState.PageSelected, LogEntity> {

    override fun apply(input: PageState.PageSelected): LogEntity {
        val listType = when (input.position) {
            0 -> "NEW"
            8 -> "CLOSED"
            else -> DayOfWeek.values()[input.position - 1].toShortUpperName()
        }
        return LogEntity(
            type = LogEntity.LogType.View,
            screenName = "titleList",
            params = mapOf("listType" to listType)
        )
    }
}
