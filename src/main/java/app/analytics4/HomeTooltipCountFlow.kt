/*
 * Turns a stream of Preferences snapshots into the int stored under the home tooltip count key,
 * emitting null for any snapshot without that key.
 */
package app.analytics4

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HomeTooltipCountFlow(
    private val upstream: Flow<Preferences>
) : Flow<Int?> {

    private val key = "key_home_title_list_tooltip_count"

    override suspend fun collect(collector: FlowCollector<Int?>) {
        upstream.collect(IntPreferenceCollector(collector, key))
    }

    /**
     * Created afresh on each collect, so every collector reads the upstream independently.
     */
    class IntPreferenceCollector(
        private val downstream: FlowCollector<Int?>,
        private val key: String
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            downstream.emit(value[intPreferencesKey(key)])
        }
    }
}
