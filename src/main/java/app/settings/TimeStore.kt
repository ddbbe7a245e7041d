package app.settings

import java.time.LocalDateTime
import zk.b_2

interface TimeStore {
    /**
     * In TimeStoreImpl the returned object is the same one that later saveTime calls update.
     */
    fun updateTime(time: LocalDateTime): b_2<LocalDateTime>

    fun saveTime(time: LocalDateTime)
}
