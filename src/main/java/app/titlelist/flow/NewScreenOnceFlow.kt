package app.titlelist.flow

import app.nav.Route as Screen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NewScreenOnceFlow(
    private val upstream: ScreenOnceFlow,
) : Flow<Screen.HomeTab.TitleList.New> {
    override suspend fun collect(collector: FlowCollector<Screen.HomeTab.TitleList.New>) {
        upstream.collect(NewScreenOnceCollector(collector))
    }

    class NewScreenOnceCollector(
        private val collector: FlowCollector<Screen.HomeTab.TitleList.New>,
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // This cast cannot fail, because ScreenOnceFlow forwards only values already checked
            // to be Screen.HomeTab.TitleList.New.
            collector.emit(value as Screen.HomeTab.TitleList.New)
        }
    }
}
