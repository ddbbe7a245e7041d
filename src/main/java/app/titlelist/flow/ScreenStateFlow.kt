/*
 * Filters a nullable mutable screen state down to completed title-list screens and passes them on
 * typed as Any?, which ClosedTitleListFlow casts back.
 */
package app.titlelist.flow

import app.nav.Route as Screen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class ScreenStateFlow(
    private val upstream: MutableStateFlow<Screen?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // A MutableStateFlow never completes, so this suspends until the collecting coroutine is
        // cancelled.
        upstream.collect(ScreenStateCollector(collector))
    }

    // Passes on only the screens that are the closed title list.
    class ScreenStateCollector(
        private val collector: FlowCollector<Any?>,
    ) : FlowCollector<Screen?> {
        override suspend fun emit(value: Screen?) {
            // Null fails this check, so a cleared screen emits nothing.
            if (value is Screen.HomeTab.TitleList2.Completed) {
                collector.emit(value)
            }
        }
    }
}
