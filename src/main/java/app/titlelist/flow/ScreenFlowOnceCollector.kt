/*
 * Filters arbitrary values down to day title list routes for DayTitleFlowOnce, whose unchecked
 * cast depends on this filter.
 */
package app.titlelist.flow

import app.nav.Route as Screen
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only day title list screens.
 */
class ScreenFlowOnceCollector(private val downstream: FlowCollector<Any>) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // Any other value matches no branch and is dropped without emitting.
        when (value) {
            is Screen.HomeTab.TitleList2.Day -> downstream.emit(value)
        }
    }
}
