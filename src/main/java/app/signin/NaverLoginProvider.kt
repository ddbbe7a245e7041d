package app.signin

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.auth.AuthClient
import app.auth.AuthClient.SignInResult
import app.resources.ResourceProvider
import com.vellenor.R
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/**
 * Naver sign-in client. The app links no Naver login SDK, so a login can only end in the
 * generic failure message.
 */
class NaverLoginProvider(private val resources: ResourceProvider) : AuthClient {

    private var activity: Activity? = null

    override fun onResult(fragmentActivity: FragmentActivity) {
        activity = fragmentActivity
    }

    override fun observeResult(): Observable<SignInResult> =
        Observable.just(SignInResult.Failure(resources.getString(R.string.common_error_message)))

    override fun disconnect(): Completable = Completable.complete()
}
