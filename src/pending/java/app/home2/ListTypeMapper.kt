package app.home2

import app.analytics.events.LogEntity
import app.core.AppUtils
import iu.i_2
import java.time.DayOfWeek

class ListTypeMapper(private val homeViewModel: HomeViewModel2) : i_2<PageState.PageSelected, LogEntity> {

    override fun apply(input: PageState.PageSelected): LogEntity {
        // Positions 1–7 index DayOfWeek.values() at position−1, so 1 gives MONDAY and 7 gives
        // SUNDAY. A position outside 0–8 throws an index error.
        val listType = when (input.position) {
            0 -> "NEW"
            8 -> "CLOSED"
            else -> AppUtils.toShortUpperName(DayOfWeek.values()[input.position - 1])
        }
        return LogEntity(
            type = LogEntity.LogType.View,
            screenName = "titleList",
            params = com.facebook.a_2.b("listType", listType)
        )
    }
}
