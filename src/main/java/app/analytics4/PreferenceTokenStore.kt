/*
 * Keeps the access and refresh tokens in a PreferenceStore; each property reads the store on every
 * access, so tokens saved by saveTokens show at the next read.
 */
package app.analytics4

class PreferenceTokenStore(private val sharedPreferencesStore: PreferenceStore) : TokenStore {
    override val accessToken: String
        get() = PreferenceStore.Defaults.getStringOrEmpty(sharedPreferencesStore, KEY_ACCESS_TOKEN)

    override val refreshToken: String
        get() = PreferenceStore.Defaults.getStringOrEmpty(sharedPreferencesStore, KEY_REFRESH_TOKEN)

    /**
     * Two separate writes, each with commit set to true.
     */
    override fun saveTokens(accessToken: String, refreshToken: String) {
        sharedPreferencesStore.putString(KEY_ACCESS_TOKEN, accessToken, true)
        sharedPreferencesStore.putString(KEY_REFRESH_TOKEN, refreshToken, true)
    }

    companion object {
        const val KEY_ACCESS_TOKEN = "key_access_token"
        const val KEY_REFRESH_TOKEN = "key_refresh_token"
    }
}
