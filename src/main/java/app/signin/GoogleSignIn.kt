/*
 * Runs Google sign-in for an ID token and email through Play services and exposes the outcome on a
 * public relay. onResult must be called first: it builds the client for the activity and
 * subscribes a GoogleActivityResultHandler to the activity's result events. observeResult then
 * launches the sign-in screen with request code 702 and returns the relay, which the handler fills
 * when the result comes back. disconnect signs the client out on the io scheduler.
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
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.vellenor.data.local.entity.Provider
import com.vellenor.ui.activity.MainActivity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.relay.ResultRelay

class GoogleSignIn(val resources: ResourceProvider) : AuthClient {

    /**
     * Assigned only in onResult; reading it before then throws
     * UninitializedPropertyAccessException, which disconnect's Completable reports as an error.
     */
    private lateinit var googleSignInClient: GoogleSignInClient

    private var activity: Activity? = null

    private var activityResultSubscription: Disposable? = null

    private val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
        .requestEmail()
        .build()

    val provider = Provider.GOOGLE

    /**
     * Public so GoogleActivityResultHandler can push results into it.
     */
    val resultRelay = ResultRelay<SignInResult>()

    override fun onResult(fragmentActivity: FragmentActivity) {
        activity = fragmentActivity
        googleSignInClient =
            com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(fragmentActivity, signInOptions)
        // Disposing the previous subscription first keeps a single handler per sign-in when
        // onResult is called again for a new activity.
        activityResultSubscription?.dispose()
        activityResultSubscription = (fragmentActivity as MainActivity).viewModel.activityEvents.asEventStream().stream
            .ofType(OnActivityResult::class.java)
            .subscribeBy(onNext = GoogleActivityResultHandler(this))
    }

    override fun observeResult(): Observable<SignInResult> {
        // With no activity yet, nothing is launched and the relay is returned with no sign-in
        // pending.
        activity?.apply {
            startActivityForResult(googleSignInClient.signInIntent, 702)
        }
        return resultRelay
    }

    override fun disconnect(): Completable {
        return Completable.fromAction { googleSignInClient.signOut() }
            .subscribeOn(Schedulers.io())
    }
}
