/*
 * Casts each received value to the day title list route and forwards it; a value of another type
 * throws ClassCastException.
 */
package app.titlelist.flow

import app.nav.Route as Screen
import kotlinx.coroutines.flow.FlowCollector

class DayTitleFlowOnceCollector(private val downstream: FlowCollector<Screen.HomeTab.TitleList2.Day>) :
    FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        downstream.emit(value as Screen.HomeTab.TitleList2.Day)
    }
}
