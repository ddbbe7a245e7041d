/*
 * Runs Kakao login through the Kakao SDK's user client and reports the outcome on a public relay.
 * onResult only stores the activity; observeResult then starts a login on it and returns the
 * relay, which kakaoCallback fills when the SDK calls back. A successful login yields the OAuth
 * access token, a user cancel yields Idle, and other errors yield a Failure with the common error
 * message. disconnect logs out on the io scheduler with a callback that only logs the outcome.
 */
package app.signin

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.auth.AuthClient
import app.auth.AuthClient.SignInResult
import app.resources.ResourceProvider
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause
import com.kakao.sdk.user.UserApiClient
import com.vellenor.R
import com.vellenor.data.local.entity.Provider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.relay.ResultRelay
import app.logging.Logger2

class KakaoSignIn(private val resources: ResourceProvider) : AuthClient {

    /**
     * Stays null until onResult; observeResult then starts no login and just returns the relay.
     */
    private var activity: Activity? = null

    private val provider = Provider.KAKAO

    val resultRelay = ResultRelay<SignInResult>()

    /**
     * A token takes precedence over any error; when both are null nothing is emitted.
     */
    private val kakaoCallback: (OAuthToken?, Throwable?) -> Unit = { token: OAuthToken?, error: Throwable? ->
        if (token != null) {
            Logger2.log("kakao sign in success")
            resultRelay.accept(SignInResult.Success(provider, token.accessToken))
        } else if (error != null) {
            Logger2.log("kakao sign in fail $error")
            // Only a ClientError whose reason is Cancelled counts as a user cancel; other client
            // errors and any other Throwable become Failure.
            if (error is ClientError && error.reason == ClientErrorCause.Cancelled) {
                resultRelay.accept(SignInResult.Idle())
            } else {
                resultRelay.accept(SignInResult.Failure(resources.getString(R.string.common_error_message)))
            }
        }
    }

    private val signOutCallback: (Throwable?) -> Unit = { error: Throwable? ->
        if (error == null) {
            Logger2.log("kakao sign out success")
        } else {
            Logger2.log("kakao sign out fail $error")
        }
    }

    override fun onResult(fragmentActivity: FragmentActivity) {
        activity = fragmentActivity
    }

    override fun observeResult(): Observable<SignInResult> {
        activity?.apply {
            // Prefer the KakaoTalk app, fall back to the Kakao account web login
            if (UserApiClient.instance.isKakaoTalkLoginAvailable(this)) {
                UserApiClient.instance.loginWithKakaoTalk(this, callback = kakaoCallback)
            } else {
                UserApiClient.instance.loginWithKakaoAccount(this, callback = kakaoCallback)
            }
        }
        return resultRelay
    }

    override fun disconnect(): Completable {
        // The logout request is issued only once the Completable is subscribed, from an io thread.
        return Completable.fromAction { UserApiClient.instance.logout(signOutCallback) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Sign-out callback handed to the Kakao user client: the outcome is only logged.
     */
    class KakaoSignOutCallback : (Throwable?) -> Unit {
        override fun invoke(error: Throwable?) {
            if (error == null) {
                Logger2.log("kakao sign out success")
            } else {
                Logger2.log("kakao sign out fail $error")
            }
        }
    }
}
