/*
 * Works as a plain function on a fetched MeResponse: it stores the signed-in user locally and, on
 * an IO coroutine, the sign-in provider.
 */
package app.repository2

import com.vellenor.data.local.entity.User
import com.vellenor.data.remote.model.response.MeResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class MeResponseHandler(
    private val accountRepository: AccountRepositoryImpl
) : (MeResponse) -> Unit {

    override fun invoke(response: MeResponse) {
        // This is a fresh scope that nothing keeps or cancels, so the user save on the line below
        // can finish before the provider is written.
        CoroutineScope(Dispatchers.IO).launch {
            accountRepository.saveLastSignInProvider(response.provider)
        }
        accountRepository.userLocalDataSource.saveSignedUser(User.SignedUser.of(response))
    }
}
