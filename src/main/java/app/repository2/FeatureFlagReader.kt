/*
 * Abstracts a boolean feature-flag lookup by string key.
 */
package app.repository2

interface FeatureFlagReader {
    fun getBoolean(key: String): Boolean
}
