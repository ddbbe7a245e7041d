/*
 * Narrows the screen stream from ScreenFlowOnce to the day title list route type by wrapping each
 * collector in DayTitleFlowOnceCollector.
 */
package app.titlelist.flow

import app.nav.Route as Screen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DayTitleFlowOnce(private val upstream: ScreenFlowOnce) :
    Flow<Screen.HomeTab.TitleList2.Day> {

    override suspend fun collect(collector: FlowCollector<Screen.HomeTab.TitleList2.Day>) {
        upstream.collect(DayTitleFlowOnceCollector(collector))
    }
}
