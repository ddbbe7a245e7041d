/*
 * Writes the provider's name into dataStore as the last sign-in provider.
 */
package app.repository2

import com.vellenor.data.local.entity.Provider

suspend fun AccountRepositoryImpl.saveLastSignInProvider(provider: Provider) {
    dataStore.setLastSignInProvider(provider.name)
}
