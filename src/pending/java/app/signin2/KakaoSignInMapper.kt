package app.signin2

import com.vellenor.data.local.entity.Provider

class KakaoSignInMapper(val viewModel: SignInViewModel2) : iu.i_2<Any, Any> {
    override fun apply(event: Any): Any {
        event as SignInEvent.KakaoSignIn
        // Starts the Kakao SNS flow. Its result is split into Success and Failure later.
        return viewModel.signInRouter.login(Provider.KAKAO)
    }
}
