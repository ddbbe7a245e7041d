/*
 * View model holding the user API client and a sign-out callback.
 */
package app.user

import ae.g_2
import app.signin.KakaoSignIn

class SignOutViewModel(
    private val userApiClient: UserApiClient,
    private val signOutCallback: KakaoSignIn.KakaoSignOutCallback
) : g_2()
