package app.auth

import androidx.fragment.app.u_2
import com.vellenor.data.local.entity.Provider
import gu.j_2
import nu.d_2

interface AuthClient {
    val signInResult: j_2<SignInResult>
    fun onResult(host: u_2)
    fun disconnect(): d_2

    /**
     * The three sign-in outcomes. Success carries the provider and its access token, and Fail
     * carries only a message.
     */
    sealed class SignInResult {
        object Idle : SignInResult()
        data class Success(
            val provider: Provider,
            val providerAccessToken: String
        ) : SignInResult()
        data class Fail(val errorMessage: String) : SignInResult()
    }
}
