/*
 * Declares the account operations: sign-up, sign-in, password and profile changes, sign-out and
 * unregistering. Each one returns an RxJava Observable of ResponseResult, and one more call
 * returns a coroutine Flow of the last sign-in provider. The calls typed with RefreshTokenResponse
 * are the ones that hand back access and refresh tokens.
 */
package app.repository2

import com.vellenor.data.local.entity.Provider
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.request.SignUpEmailRequest
import com.vellenor.data.remote.model.request.SignUpSocialRequest
import com.vellenor.data.remote.model.response.CheckPasswordExpiredResponse
import com.vellenor.data.remote.model.response.RefreshTokenResponse
import com.vellenor.data.remote.model.response.ValidateEmailResponse
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow

interface AccountRepository {
    fun verifyEmail(email: String, code: String): Observable<ResponseResult<Unit>>

    fun updateNickname(nickname: String): Observable<ResponseResult<Unit>>

    /**
     * providerAccessToken is the token obtained from the provider itself. In
     * AccountRepositoryImpl, the returned tokens go to handleSignInResponse, which stores them and
     * requests the current user.
     */
    fun requestSocialSignIn(provider: Provider, providerAccessToken: String): Observable<ResponseResult<RefreshTokenResponse>>

    fun requestPasswordReset(email: String): Observable<ResponseResult<Unit>>

    fun validateEmail(email: String): Observable<ResponseResult<ValidateEmailResponse>>

    fun signUpWithEmail(request: SignUpEmailRequest): Observable<ResponseResult<RefreshTokenResponse>>

    /**
     * Yields a new token pair. AccountRepositoryImpl sends the stored refresh token with both
     * passwords and saves the tokens it gets back.
     */
    fun changePassword(currentPassword: String, newPassword: String): Observable<ResponseResult<RefreshTokenResponse>>

    fun unregister(): Observable<ResponseResult<Unit>>

    fun signOut(): Observable<ResponseResult<Unit>>

    fun updateBirthDayAndGender(birthDay: String, gender: String): Observable<ResponseResult<Unit>>

    fun resetPassword(email: String, password: String): Observable<ResponseResult<Unit>>

    fun signUpWithSocial(request: SignUpSocialRequest): Observable<ResponseResult<RefreshTokenResponse>>

    fun checkPasswordExpired(): Observable<ResponseResult<CheckPasswordExpiredResponse>>

    fun signInWithEmail(email: String, password: String): Observable<ResponseResult<RefreshTokenResponse>>

    fun fetchAccount(): Observable<ResponseResult<Unit>>

    /**
     * The element type is nullable because ProviderFlow emits whatever Provider.safeValueOf
     * returns for each stored name.
     */
    fun getLastSignInProviderFlow(): Flow<Provider?>
}
