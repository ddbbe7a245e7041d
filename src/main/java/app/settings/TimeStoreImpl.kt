/*
 * Keeps the last-use time through the preference store and mirrors it in a relay for subscribers.
 */
package app.settings

import app.analytics4.PreferenceStore
import java.time.LocalDateTime
import com.jakewharton.rxrelay3.BehaviorRelay

class TimeStoreImpl(
    private val sharedPreferencesStore: PreferenceStore
) : TimeStore {

    /**
     * Seeded with the construction time, so subscribers get a value before any update.
     */
    private val timeSubject: BehaviorRelay<LocalDateTime> = BehaviorRelay.createDefault(LocalDateTime.now())

    override fun updateTime(time: LocalDateTime): BehaviorRelay<LocalDateTime> {
        // The result is asserted non-null; a null throws before the relay changes.
        timeSubject.accept(sharedPreferencesStore.getLatestUseDateTime(time)!!)
        return timeSubject
    }

    override fun saveTime(time: LocalDateTime) {
        sharedPreferencesStore.setLatestUseDateTime(time, false)
        timeSubject.accept(time)
    }
}
