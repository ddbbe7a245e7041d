/*
 * Chains the DeepLink2-dropping flow into NavigationMapCollector, so each remaining route becomes
 * a NavigateToZenreRex command from the stored type.
 */
package app.zenrerex

import app.nav.NavCommand
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NavigationMapFlow(private val source: NavigationFilterFlow, private val viewModel: ZenreRexViewModel2) : Flow<NavCommand.NavigateToZenreRex> {
    override suspend fun collect(collector: FlowCollector<NavCommand.NavigateToZenreRex>) {
        source.collect(NavigationMapCollector(collector, viewModel))
    }
}
