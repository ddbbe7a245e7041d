package app.signin2

import app.nav.ActivityEvent
import com.vellenor.data.local.entity.Provider

class ProvidersSignInMapper(val viewModel: SignInViewModel2) : iu.i_2<Any, Any> {
    override fun apply(event: Any): nu.c_2 {
        event as ActivityEvent.OnCreate
        // On OnCreate this disconnects all four SNS providers together. VELLENOR has no SNS
        // session, so it is not listed.
        return nu.c_2(
            arrayOf<gu.d_2>(
                viewModel.signInRouter.disconnect2(Provider.FACEBOOK),
                viewModel.signInRouter.disconnect2(Provider.NAVER),
                viewModel.signInRouter.disconnect2(Provider.GOOGLE),
                viewModel.signInRouter.disconnect2(Provider.KAKAO)
            )
        )
    }

}
