/*
 * Narrows the screens forwarded by ScreenStateFlow to the completed title-list type. Each
 * collection wraps the downstream collector and collects the upstream with it, so values pass
 * through one at a time without buffering.
 */
package app.titlelist.flow

import app.nav.Route as Screen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClosedTitleListFlow(
    private val upstream: ScreenStateFlow,
) : Flow<Screen.HomeTab.TitleList2.Completed> {
    override suspend fun collect(collector: FlowCollector<Screen.HomeTab.TitleList2.Completed>) {
        // Suspends for as long as the upstream collection runs.
        upstream.collect(ClosedTitleListCollector(collector))
    }

    class ClosedTitleListCollector(
        private val collector: FlowCollector<Screen.HomeTab.TitleList2.Completed>,
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // This cast cannot fail, because ScreenStateFlow forwards only values already checked
            // to be Screen.HomeTab.TitleList2.Completed.
            collector.emit(value as Screen.HomeTab.TitleList2.Completed)
        }
    }
}
