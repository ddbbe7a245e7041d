/*
 * Declares a sign-in client that publishes results as an Observable of SignInResult, takes an
 * activity through onResult, and can disconnect as a Completable.
 */
package app.auth

import androidx.fragment.app.FragmentActivity
import com.vellenor.data.local.entity.Provider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

interface AuthClient {
    fun observeResult(): Observable<SignInResult>
    fun onResult(fragmentActivity: FragmentActivity)
    fun disconnect(): Completable

    sealed class SignInResult {
        /**
         * A plain class, so two Idle instances are never equal.
         */
        class Idle : SignInResult()
        data class Success(
            val provider: Provider,
            val providerAccessToken: String
        ) : SignInResult()
        data class Failure(val errorMessage: String) : SignInResult()
    }
}
