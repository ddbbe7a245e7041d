/*
 * Restores the new title-list screen type on values that ScreenOnceFlow forwards as Any?, by
 * collecting it through a collector that casts each value before passing it downstream.
 */
package app.titlelist.flow

import com.vellenor.data.common.Screen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NewScreenOnceFlow(
    private val upstream: ScreenOnceFlow,
) : Flow<Screen.Home.TitleList.New> {
    override suspend fun collect(collector: FlowCollector<Screen.Home.TitleList.New>) {
        upstream.collect(NewScreenOnceCollector(collector))
    }

    class NewScreenOnceCollector(
        private val collector: FlowCollector<Screen.Home.TitleList.New>,
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // Relies on ScreenOnceFlow having already dropped every other screen.
            collector.emit(value as Screen.Home.TitleList.New)
        }
    }
}
