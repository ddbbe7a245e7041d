/*
 * Turns each new title-list screen from the upstream into the single TitleList.Type.New value, so
 * the screen's own data does not reach collectors.
 */
package app.titlelist.flow

import com.vellenor.data.common.Screen
import com.vellenor.data.local.entity.TitleList
import jw.m_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NewTitleListFlow(
    private val upstream: m_2<Screen.Home.TitleList.New>,
) : Flow<TitleList.Type.New> {
    override suspend fun collect(collector: FlowCollector<TitleList.Type.New>) {
        // Each collection wraps the downstream collector afresh.
        upstream.collect(NewTitleListCollector(collector))
    }

    // Every new-title-list screen maps to the new title list type.
    class NewTitleListCollector(
        private val collector: FlowCollector<TitleList.Type.New>,
    ) : FlowCollector<Screen.Home.TitleList.New> {
        /**
         * The value is never read, and each arrival emits once, so repeated screens give repeated
         * emissions.
         */
        override suspend fun emit(value: Screen.Home.TitleList.New) {
            collector.emit(TitleList.Type.New)
        }
    }
}
