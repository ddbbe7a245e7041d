/*
 * Declares the key-value storage used in this package, with typed reads that take a fallback and
 * writes whose commit flag defaults to false.
 */
package app.analytics4

import java.time.LocalDate
import java.time.LocalDateTime

interface PreferenceStore {

    fun getString(key: String, defaultValue: String): String
    fun getDate(key: String, defaultValue: LocalDate): LocalDate
    fun putString(key: String, value: String, commit: Boolean = false)
    fun putBoolean(key: String, value: Boolean, commit: Boolean = false)
    fun getBoolean(key: String, defaultValue: Boolean): Boolean

    fun getLatestUseDateTime(defaultValue: LocalDateTime?): LocalDateTime?
    fun setLatestUseDateTime(localDateTime: LocalDateTime, commit: Boolean = false)
    fun putDate(key: String, date: LocalDate, commit: Boolean = false)

    object Defaults {
        // A missing key and a stored empty string both come back as "".
        fun getStringOrEmpty(preferenceStore: PreferenceStore, key: String): String {
            return preferenceStore.getString(key, "")
        }
    }
}
