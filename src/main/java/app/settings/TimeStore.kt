/*
 * Declares a last-use time store whose current value is held in a BehaviorRelay that replays it.
 */
package app.settings

import java.time.LocalDateTime
import com.jakewharton.rxrelay3.BehaviorRelay

interface TimeStore {
    fun updateTime(time: LocalDateTime): BehaviorRelay<LocalDateTime>

    fun saveTime(time: LocalDateTime)
}
