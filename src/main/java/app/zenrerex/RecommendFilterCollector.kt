/*
 * Forwards only ZenreRexHot values downstream; nulls and all other values are dropped before the
 * later cast.
 */
package app.zenrerex

import app.nav.Route
import kotlinx.coroutines.flow.FlowCollector

class RecommendFilterCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is Route.HomeTab.ZenreRex.ZenreRexHot) {
            downstream.emit(value)
        }
    }
}
