/*
 * Forwards a value downstream only when it is a TitleListAll route and silently drops everything
 * else.
 */
package app.titlelist.flow

import app.nav.Route as Screen
import kotlinx.coroutines.flow.FlowCollector

class FilterFlowOnceCollector(private val downstream: FlowCollector<Any>) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        if (value is Screen.HomeTab.TitleList2.TitleListAll) {
            downstream.emit(value)
        }
    }
}
