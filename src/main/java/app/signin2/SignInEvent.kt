package app.signin2

import com.vellenor.data.local.entity.Provider

/**
 * Each event carries its provider. Login and sign-up both use VELLENOR, so tell them apart by
 * type.
 */
sealed class SignInEvent(val provider: Provider) {

    object VellenorLogin: SignInEvent(Provider.VELLENOR)

    object FacebookSignIn: SignInEvent(Provider.FACEBOOK)

    object GoogleSignIn: SignInEvent(Provider.GOOGLE)

    object KakaoSignIn: SignInEvent(Provider.KAKAO)

    object NaverSignIn: SignInEvent(Provider.NAVER)

    object VellenorSignUp: SignInEvent(Provider.VELLENOR)
}
