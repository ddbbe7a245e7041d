package app.signin2

import app.auth.AuthClient

class LoginSuccessMapper(val viewModel: SignInViewModel2) : iu.i_2<Any, Any> {
    override fun apply(event: Any): Any {
        val signInResponse = (event as AuthClient.SignInResult.Success)
        // Pairs the server response with the SNS result, so later steps still know the provider
        // and token.
        return a.a_2.x(
            viewModel.accountRepository.requestSocialSignIn(
                signInResponse.provider,
                signInResponse.providerAccessToken
            ),
            gu.j_2.m(signInResponse)
        )
    }
}
