/*
 * Turns each incoming route into a ZenreRex navigation command chosen from the last stored type,
 * ignoring which route arrived.
 */
package app.zenrerex

import kotlinx.coroutines.flow.first
import app.nav.NavCommand
import app.nav.Route
import kotlinx.coroutines.flow.FlowCollector

class NavigationMapCollector(private val downstream: FlowCollector<NavCommand.NavigateToZenreRex>, private val viewModel: ZenreRexViewModel2) : FlowCollector<Route> {
    override suspend fun emit(it: Route) {
        // Each emission suspends until the data store flow yields its first value, so the type is
        // read fresh every time.
        val stored = viewModel.dataStore.getLastZenreRexTypeFlow("").first()
        // Unmatched values fall back to RECOMMEND, which gives ZenreRexHot.
        val lastType = ZenreRexType.fromTypeName(stored)
        downstream.emit(
            NavCommand.NavigateToZenreRex(
                when (lastType) {
                    ZenreRexType.RECOMMEND -> Route.HomeTab.ZenreRex.ZenreRexHot
                    ZenreRexType.RECENT -> Route.HomeTab.ZenreRex.ZenreRexDefault
                }
            )
        )
    }
}
