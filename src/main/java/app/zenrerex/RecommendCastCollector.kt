package app.zenrerex

import app.nav.Route
import kotlinx.coroutines.flow.FlowCollector

class RecommendCastCollector(private val downstream: FlowCollector<Route.HomeTab.ZenreRex.ZenreRexHot>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any value that is not ZenreRexHot makes this cast throw.
        downstream.emit(value as Route.HomeTab.ZenreRex.ZenreRexHot)
    }
}
