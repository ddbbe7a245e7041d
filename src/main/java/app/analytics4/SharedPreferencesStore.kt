/*
 * Implements PreferenceStore over one SharedPreferences and one Editor passed in from outside;
 * reads go to the preferences and every write goes through that same editor. Dates are stored as
 * ISO strings and parsed on read, and a blank stored value returns the default.
 */
package app.analytics4

import android.content.SharedPreferences
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class SharedPreferencesStore(
    private val sharedPreferences: SharedPreferences,
    private val editor: SharedPreferences.Editor
) : PreferenceStore {

    override fun getString(key: String, defaultValue: String): String {
        return sharedPreferences.getString(key, defaultValue) ?: ""
    }

    override fun getDate(key: String, defaultValue: LocalDate): LocalDate {
        val dateValue = getString(key, "")
        // A stored value that is not an ISO local date makes LocalDate.parse throw.
        return if (dateValue.isBlank())
            defaultValue
        else
            LocalDate.parse(dateValue)
    }

    override fun putString(key: String, value: String, commit: Boolean) {
        editor.putString(key, value)
            .apply {
                if (commit)
                    commit()
                else
                    apply()
            }
    }

    override fun putBoolean(key: String, value: Boolean, commit: Boolean) {
        editor.putBoolean(key, value)
            .apply {
                if (commit)
                    commit()
                else
                    apply()
            }
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }

    override fun getLatestUseDateTime(defaultValue: LocalDateTime?): LocalDateTime? {
        // Same blank-means-default rule as getDate, but the default may be null.
        val dateValue = getString(KEY_LATEST_USE_DATE_TIME, "")
        return if (dateValue.isBlank())
            defaultValue
        else
            LocalDateTime.parse(dateValue)
    }

    override fun setLatestUseDateTime(localDateTime: LocalDateTime, commit: Boolean) {
        // ISO_LOCAL_DATE_TIME is the format LocalDateTime.parse reads back in
        // getLatestUseDateTime.
        editor.putString(KEY_LATEST_USE_DATE_TIME, DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(localDateTime))
            .apply {
                if (commit)
                    commit()
                else
                    apply()
            }
    }



    override fun putDate(key: String, date: LocalDate, commit: Boolean) {
        editor.putString(key, DateTimeFormatter.ISO_LOCAL_DATE.format(date))
            .apply {
                if (commit)
                    commit()
                else
                    apply()
            }
    }

    companion object {
        private const val KEY_LATEST_USE_DATE_TIME = "key_zenrerex_latest_use_datetime"
    }
}
