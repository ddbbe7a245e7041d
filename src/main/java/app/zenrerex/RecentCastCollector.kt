package app.zenrerex

import app.nav.Route
import kotlinx.coroutines.flow.FlowCollector

class RecentCastCollector(private val downstream: FlowCollector<Route.HomeTab.ZenreRex.ZenreRexDefault>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any value that is not ZenreRexDefault makes this cast throw.
        downstream.emit(value as Route.HomeTab.ZenreRex.ZenreRexDefault)
    }
}
