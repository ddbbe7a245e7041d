package app.signin2

import com.vellenor.data.local.entity.Provider
import iu.i_2

class NaverLoginRequester(val owner: SignInViewModel2) : i_2<SignInEvent.NaverSignIn, Any> {
    /**
     * Hands the Naver provider to the owner's repository and returns that result untyped.
     */
    override fun apply(it: SignInEvent.NaverSignIn): Any {
        val authSessionHandler = owner.signInRepository
        val provider: Provider = Provider.NAVER
        return authSessionHandler.login(provider)
    }
}
