/*
 * Filters a nullable mutable screen state down to new title-list screens, exposing them as Any?
 * for NewScreenOnceFlow to cast back.
 */
package app.titlelist.flow

import com.vellenor.data.common.Screen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class ScreenOnceFlow(
    private val upstream: MutableStateFlow<Screen?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The current screen is delivered first, and this collection never ends on its own.
        upstream.collect(ScreenOnceCollector(collector))
    }

    // Passes on only the screens that are the new title list.
    class ScreenOnceCollector(
        private val collector: FlowCollector<Any?>,
    ) : FlowCollector<Screen?> {
        override suspend fun emit(value: Screen?) {
            // Null and every other screen are skipped.
            if (value is Screen.Home.TitleList.New) {
                collector.emit(value)
            }
        }
    }
}
