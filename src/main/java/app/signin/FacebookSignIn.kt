/*
 * Signs a user in through the Facebook SDK and publishes the outcome on a relay as a SignInResult.
 * onResult must run before observeResult: it stores the activity and subscribes to that activity's
 * result events, which a FacebookActivityResultHandler passes into the callback manager.
 * observeResult returns an unexpired cached token at once; otherwise it starts a login asking for
 * the email permission and registers the callback. That callback turns the SDK's success, cancel
 * or error into a relay value, and every value sent on the relay logs the Facebook session out
 * again.
 */
package app.signin

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.auth.AuthClient
import app.auth.AuthClient.SignInResult
import app.events.asEventStream
import app.extensions.subscribeBy
import app.nav.ActivityEvent.OnActivityResult
import app.resources.ResourceProvider
import com.facebook.AccessToken
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.vellenor.R
import com.vellenor.data.local.entity.Provider
import com.vellenor.ui.activity.MainActivity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.relay.ResultRelay
import app.logging.Logger2
import java.util.Date

class FacebookSignIn(
    private val compositeDisposable: CompositeDisposable,
    private val resources: ResourceProvider
) : AuthClient {

    /**
     * Set by onResult; observeResult dereferences it with !! when no valid token exists, so a
     * login started before onResult throws.
     */
    private var activity: Activity? = null

    /**
     * Kept so the next onResult can drop the previous result subscription from the composite
     * before adding a new one.
     */
    private var activityEventsDisposable: Disposable? = null

    private val provider = Provider.FACEBOOK

    private val loginManager: LoginManager = LoginManager.getInstance()

    /**
     * Public so FacebookActivityResultHandler can feed activity results into it; the same instance
     * is registered with the login manager in observeResult.
     */
    val callbackManager: CallbackManagerImpl = CallbackManagerImpl()

    private val facebookCallback = object : FacebookCallback<LoginResult> {
        override fun onSuccess(result: LoginResult) {
            Logger2.log("facebook sign in success - $result")
            // A missing access token or token string is reported as a generic failure rather than
            // a success.
            result?.accessToken?.token?.let { token ->
                resultRelay.accept(SignInResult.Success(provider, token))
            } ?: run {
                resultRelay.accept(SignInResult.Failure(resources.getString(R.string.common_error_message)))
            }
        }

        override fun onCancel() {
            Logger2.log("facebook sign in cancel")
            // Cancellation is reported as Idle rather than Failure.
            resultRelay.accept(SignInResult.Idle())
        }

        override fun onError(error: FacebookException) {
            Logger2.log("facebook sign in error - $error")
            resultRelay.accept(SignInResult.Failure(resources.getString(R.string.common_error_message)))
        }
    }

    private val resultRelay = ResultRelay<SignInResult>()

    // Token of the current Facebook session, or empty when there is none or it has expired
    private val currentAccessToken: String
        get() = AccessToken.getCurrentAccessToken()?.let { token ->
            if (!Date().after(token.expires)) {
                // A token whose expiry equals the current instant still counts as valid, since
                // only a strictly later time rejects it.
                token.token
            } else {
                ""
            }
        } ?: run {
            ""
        }

    /**
     * The subscription is held by the injected composite, so it ends when that composite is
     * cleared or disposed.
     */
    init {
        // Every delivered result ends the Facebook session again
        compositeDisposable.add(
            resultRelay.subscribeBy(
                onNext = {
                    loginManager.logOut()
                }
            )
        )
    }

    override fun onResult(fragmentActivity: FragmentActivity) {
        activity = fragmentActivity
        // Removing from a CompositeDisposable also disposes the subscription, so repeated onResult
        // calls leave one live result subscription.
        activityEventsDisposable?.let { compositeDisposable.remove(it) }
        // The cast requires a MainActivity; any other FragmentActivity throws ClassCastException
        // here.
        activityEventsDisposable = (fragmentActivity as MainActivity).viewModel.activityEvents.asEventStream().stream
            .ofType(OnActivityResult::class.java)
            .subscribeBy(onNext = FacebookActivityResultHandler(this))
        activityEventsDisposable?.let { compositeDisposable.add(it) }
    }

    override fun observeResult(): Observable<SignInResult> {
        // A non-blank cached token short-circuits the SDK flow: the Success comes from a one-shot
        // Observable, bypassing the relay and therefore also the logout set up in init.
        currentAccessToken.isNotBlank().let { isValid ->
            if (isValid) {
                Logger2.log("facebook sign in has valid token")
                return Observable.just(SignInResult.Success(provider, currentAccessToken))
            } else {
                // Starts the Facebook login UI; its outcome returns as an activity result that the
                // callback manager hands to facebookCallback.
                loginManager.logInWithReadPermissions(activity!!, readPermissions)
                loginManager.registerCallback(callbackManager, facebookCallback)
            }
        }
        // Callers receive the relay itself; the outcome of this attempt arrives once
        // facebookCallback fires.
        return resultRelay
    }

    override fun disconnect(): Completable {
        // Logging out is deferred until the Completable is subscribed and then runs on the io
        // scheduler.
        return Completable.fromAction { loginManager.logOut() }
            .subscribeOn(Schedulers.io())
    }

    companion object {
        private val readPermissions = listOf("email")
    }
}
