/*
 * Stores a few app settings in a Preferences DataStore and exposes them as flows. Setters write
 * strings through setString, and each getter wraps dataStore.data in a small Flow class that picks
 * one key from every Preferences snapshot. When the key is absent, that class substitutes the
 * caller's default. Date-times are stored as text and parsed back. The tooltip count is an int key
 * that increaseHomeTitleListTooltipCount bumps and ShowTooltipFlow turns into a show/hide flag.
 */
package app.analytics4

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import java.time.ZonedDateTime

class DataStoreImpl(
    private val dataStore: androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>
) : DataStore {

    /**
     * Each call runs its own edit transaction, so storing two values takes two separate writes.
     */
    suspend fun setString(key: String, value: String) {
        dataStore.edit { settings ->
            settings[stringPreferencesKey(key)] = value
        }
    }

    /**
     * Stored as ZonedDateTime.toString text under the key that getServerZoneDateTime reads back
     * through ZonedDateTime.parse.
     */
    override suspend fun setLastVisitTime(value: ZonedDateTime) {
        setString(KEY_SERVER_ZONE_DATE_TIME, value.toString())
    }

    override suspend fun setLastZenreRexType(zenreRexType: String) {
        setString(KEY_LAST_TAG_TALK_TYPE, zenreRexType)
    }

    /**
     * Emits once per Preferences snapshot the store publishes; a missing or unparsable value emits
     * defaultValue instead.
     */
    override fun getServerZoneDateTime(defaultValue: ZonedDateTime): Flow<ZonedDateTime> {
        return ZonedDateTimeFlow(this, getString(KEY_SERVER_ZONE_DATE_TIME), defaultValue)
    }

    override suspend fun setLastSignInProvider(provider: String) {
        setString(KEY_LAST_SIGN_IN_PROVIDER, provider)
    }

    override fun getLastZenreRexTypeFlow(defaultValue: String): Flow<String> {
        return ZenreRexTypeFlow(getString(KEY_LAST_TAG_TALK_TYPE), defaultValue)
    }

    /**
     * Maps an absent key to the caller's default and passes any stored value through as is.
     */
    private class ZenreRexTypeFlow(
        private val upstream: Flow<String?>,
        private val default: String
    ) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            upstream.collect { value ->
                collector.emit(value ?: default)
            }
        }
    }

    override fun getLastSignInProviderFlow(defaultValue: String): Flow<String> {
        return SignInProviderFlow(getString(KEY_LAST_SIGN_IN_PROVIDER), defaultValue)
    }

    private class SignInProviderFlow(
        private val upstream: Flow<String?>,
        private val default: String
    ) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            upstream.collect { value ->
                collector.emit(value ?: default)
            }
        }
    }

    /**
     * The flag stays on while the stored count is below the limit chosen by default, so with true
     * it turns off after three increments.
     */
    override fun getHomeTitleListTooltipFlow(default: Boolean): Flow<Boolean> {
        return ShowTooltipFlow(getHomeTitleListTooltipCountFlow(), default)
    }

    private class ShowTooltipFlow(
        private val upstream: Flow<Int?>,
        private val default: Boolean
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect { value ->
                val currentCount = value ?: 0
                // With default true the limit is 3, so counts 0, 1 and 2 emit true and 3 onward
                // emit false. With default false the limit is 0, so no non-negative count emits
                // true.
                collector.emit(currentCount < default.toCount())
            }
        }

        companion object {
            private fun Boolean.toCount(): Int =
                if (this) 3 else 0
        }
    }

    /**
     * Removes only the sign-in provider key; the other stored keys are kept.
     */
    override suspend fun clearSignInData() {
        dataStore.edit { settings ->
            settings.remove(stringPreferencesKey(KEY_LAST_SIGN_IN_PROVIDER))
        }
    }

    /**
     * Reads the current count once and writes it back plus one, so an absent count becomes 1 and a
     * stored 2 becomes 3.
     */
    override suspend fun increaseHomeTitleListTooltipCount() {
        // A missing count is treated as zero before incrementing
        val tooltipCount = getHomeTitleListTooltipCountFlow().map { it ?: 0 }.first()
        dataStore.edit { settings ->
            settings[intPreferencesKey(KEY_HOME_TITLE_LIST_TOOLTIP_COUNT)] = tooltipCount + 1
        }
    }

    /**
     * Each collection subscribes to dataStore.data afresh and emits null for any snapshot lacking
     * the key.
     */
    private fun getString(key: String): Flow<String?> {
        return StringFlow(dataStore.data, key)
    }

    private class StringFlow(
        private val source: Flow<androidx.datastore.preferences.core.Preferences>,
        private val key: String
    ) : Flow<String?> {
        override suspend fun collect(collector: FlowCollector<String?>) {
            source.collect { prefs ->
                collector.emit(prefs[stringPreferencesKey(key)])
            }
        }
    }

    /**
     * runCatching absorbs the parse exception, so a malformed stored string yields time instead of
     * failing the collector.
     */
    private class ZonedDateTimeFlow(
        private val store: DataStoreImpl,
        private val source: Flow<String?>,
        private val time: ZonedDateTime
    ) : Flow<ZonedDateTime> {
        override suspend fun collect(collector: FlowCollector<ZonedDateTime>) {
            source.collect { serverZoneDateTime ->
                collector.emit(
                    serverZoneDateTime?.runCatching { ZonedDateTime.parse(this) }?.getOrNull()
                        ?: time
                )
            }
        }
    }

    /**
     * Emits null rather than zero when no count is stored; callers apply their own zero default.
     */
    private class HomeTooltipCountFlow(
        private val source: Flow<Preferences>
    ) : Flow<Int?> {
        override suspend fun collect(collector: FlowCollector<Int?>) {
            source.collect { settings ->
                collector.emit(settings[intPreferencesKey(KEY_HOME_TITLE_LIST_TOOLTIP_COUNT)])
            }
        }
    }

    private fun getHomeTitleListTooltipCountFlow(): Flow<Int?> {
        return HomeTooltipCountFlow(dataStore.data)
    }

    /**
     * These names are the stored preference names, so renaming one leaves values saved under the
     * old name unread by these methods.
     */
    internal companion object {
        private const val KEY_SERVER_ZONE_DATE_TIME = "key_server_zone_date_time"
        private const val KEY_LAST_SIGN_IN_PROVIDER = "key_last_sign_in_provider"
        /**
         * Holds the value written by setLastZenreRexType and read by getLastZenreRexTypeFlow.
         */
        private const val KEY_LAST_TAG_TALK_TYPE = "key_last_tag_talk_type"
        private const val KEY_HOME_TITLE_LIST_TOOLTIP_COUNT =
            "key_home_title_list_tooltip_count"
    }
}
