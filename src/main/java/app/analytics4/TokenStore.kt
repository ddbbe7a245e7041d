/*
 * Holds an access and refresh token pair, read by property and saved together.
 */
package app.analytics4

interface TokenStore {
    val accessToken: String
    val refreshToken: String
    fun saveTokens(accessToken: String, refreshToken: String)
}
