package app.auth

import com.vellenor.data.local.entity.Provider
import io.reactivex.rxjava3.core.Completable

/**
 * Ends the SNS session of one provider (the sign-up screen disconnects the provider it signed up
 * with).
 */
interface SignInNavigator {
    fun disconnect(provider: Provider): Completable
}
