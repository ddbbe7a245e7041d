package app.signin

import androidx.fragment.app.FragmentActivity
import app.auth.AuthClient
import app.auth.AuthClient.SignInResult
import app.auth.SignInNavigator
import com.vellenor.data.local.entity.Provider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/**
 * Starts and disconnects the SNS sign-in of each provider, routing to the provider's client.
 */
class SignInProviderRouter(
    private val facebookSignIn: FacebookSignIn,
    private val naverLoginProvider: NaverLoginProvider,
    private val googleSignIn: GoogleSignIn,
    private val kakaoSignIn: KakaoSignIn
) : SignInNavigator {

    private fun clientOf(provider: Provider): AuthClient? = when (provider) {
        Provider.FACEBOOK -> facebookSignIn
        Provider.NAVER -> naverLoginProvider
        Provider.GOOGLE -> googleSignIn
        Provider.KAKAO -> kakaoSignIn
        Provider.VELLENOR -> null
    }

    /**
     * Hands the activity to every client, so each can launch its login and receive its result.
     */
    fun attach(activity: FragmentActivity) {
        facebookSignIn.onResult(activity)
        naverLoginProvider.onResult(activity)
        googleSignIn.onResult(activity)
        kakaoSignIn.onResult(activity)
    }

    /**
     * Starts the provider's login; the stream carries its outcome.
     */
    fun login(provider: Provider): Observable<SignInResult> =
        clientOf(provider)?.observeResult() ?: Observable.empty()

    override fun disconnect(provider: Provider): Completable =
        clientOf(provider)?.disconnect() ?: Completable.complete()

    fun disconnect2(provider: Provider): Completable = disconnect(provider)
}
