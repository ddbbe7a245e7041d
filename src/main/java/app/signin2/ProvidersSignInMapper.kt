package app.signin2

import app.nav.ActivityEvent
import com.vellenor.data.local.entity.Provider
import io.reactivex.rxjava3.core.Completable

class ProvidersSignInMapper(val viewModel: SignInViewModel2) : io.reactivex.rxjava3.functions.Function<Any, Completable> {
    override fun apply(event: Any): Completable {
        event as ActivityEvent.OnCreate
        // On OnCreate this disconnects all four SNS providers together. VELLENOR has no SNS
        // session, so it is not listed.
        return Completable.mergeArray(
            *arrayOf<Completable>(
                viewModel.signInRouter.disconnect2(Provider.FACEBOOK),
                viewModel.signInRouter.disconnect2(Provider.NAVER),
                viewModel.signInRouter.disconnect2(Provider.GOOGLE),
                viewModel.signInRouter.disconnect2(Provider.KAKAO)
            )
        )
    }

}
