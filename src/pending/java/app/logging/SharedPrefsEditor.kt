/*
 * Reads go straight to SharedPreferences, while writes stage on one editor and apply only at
 * commit().
 */
package app.logging

import android.content.SharedPreferences

class SharedPrefsEditor(private val appCache: SharedPreferences) : AppCache {

    /**
     * The editor is reused across calls, so uncommitted puts stay invisible to getString.
     */
    private val editor = appCache.edit()

    override fun getString(
        key: String?,
        defaultValue: String?
    ): String? = appCache.getString(key, defaultValue)

    override fun putString(key: String?, value: String): SharedPrefsEditor =
        apply {
            editor.putString(key, value)
        }

    override fun remove(key: String?): SharedPrefsEditor =
        apply {
            editor.remove(key)
        }

    fun commit() = apply { editor.commit() }
}
