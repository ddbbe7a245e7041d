/*
 * Implements AccountRepository by forwarding each call to AccountDataSource and converting the
 * result with toObservable(). The email and social sign-in paths route the RefreshTokenResponse
 * through handleSignInResponse. That method saves the tokens in TokenStore and then fires a getMe
 * request, whose response goes to MeResponseHandler. Sign-up calls chain the matching sign-in
 * through ErrorPassthroughMapper. Password change, unregister and sign-out read the stored refresh
 * token first, and the last two clear UserLocalSource.
 */
package app.repository2

import app.analytics4.DataStore
import app.analytics4.TokenStore
import app.extensions.ErrorPassthroughMapper
import app.extensions.mapResponseFlowOf
import app.repository.AccountDataSource
import app.repository.UserDataSource
import app.settings.UserLocalSource
import com.vellenor.data.local.entity.Provider
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.request.SignUpEmailRequest
import com.vellenor.data.remote.model.request.SignUpSocialRequest
import com.vellenor.data.remote.model.response.CheckPasswordExpiredResponse
import com.vellenor.data.remote.model.response.RefreshTokenResponse
import com.vellenor.data.remote.model.response.ValidateEmailResponse
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class AccountRepositoryImpl(
    private val accountRemoteDataSource: AccountDataSource,
    private val userRemoteDataSource: UserDataSource,
    val userLocalDataSource: UserLocalSource,
    private val tokenStore: TokenStore,
    val dataStore: DataStore
) : AccountRepository {

    /**
     * Reads the stored provider name from DataStore and wraps that Flow in ProviderFlow, so each
     * emitted name is mapped to a Provider or null.
     */
    override fun getLastSignInProviderFlow(): Flow<Provider?> {
        return ProviderFlow(dataStore.getLastSignInProviderFlow(""))
    }

    /**
     * Runs as the mapResponseFlowOf step of both sign-in chains. Tokens are saved before getMe is
     * issued. The getMe subscription's Disposable is not kept, and its response is handled only
     * inside MeResponseHandler, which receives this repository.
     */
    private fun handleSignInResponse(response: RefreshTokenResponse) {
        tokenStore.saveTokens(response.accessToken, response.refreshToken)
        userRemoteDataSource.getMe()
            .mapResponseFlowOf(MeResponseHandler(this))
            .subscribe()
    }

    override fun verifyEmail(email: String, code: String): Observable<ResponseResult<Unit>> {
        return accountRemoteDataSource.verifyEmailCode(email, code).toObservable()
    }

    override fun updateNickname(nickname: String): Observable<ResponseResult<Unit>> {
        return accountRemoteDataSource.validateNickname(nickname).toObservable()
    }

    override fun requestSocialSignIn(
        provider: Provider,
        providerAccessToken: String
    ): Observable<ResponseResult<RefreshTokenResponse>> {
        // handleSignInResponse is the step for the token response, while the Observable still
        // delivers the ResponseResult to the caller.
        return accountRemoteDataSource.signInSocial(provider, providerAccessToken)
            .mapResponseFlowOf { handleSignInResponse(it) }
            .toObservable()
    }

    override fun requestPasswordReset(email: String): Observable<ResponseResult<Unit>> {
        return accountRemoteDataSource.findPassword(email).toObservable()
    }

    override fun validateEmail(email: String): Observable<ResponseResult<ValidateEmailResponse>> {
        return accountRemoteDataSource.validateEmail(email).toObservable()
    }

    override fun signUpWithEmail(request: SignUpEmailRequest): Observable<ResponseResult<RefreshTokenResponse>> {
        // The same signUpObservable is both the flatMap source and an argument to
        // ErrorPassthroughMapper. The mapper's lambda starts signInWithEmail with the request's
        // own email and password, so its token saving and getMe happen through that chain.
        val signUpObservable = accountRemoteDataSource.signUpWithEmail(request).toObservable()
        return signUpObservable
            .flatMap(ErrorPassthroughMapper(signUpObservable) { signInWithEmail(request.email, request.password) })
    }

    override fun changePassword(
        currentPassword: String,
        newPassword: String
    ): Observable<ResponseResult<RefreshTokenResponse>> {
        // The refresh token is read when changePassword is called, not when the Observable is
        // subscribed. The token pair that comes back is written over it in TokenStore.
        val refreshToken = tokenStore.refreshToken
        return accountRemoteDataSource.changePassword(currentPassword, newPassword, refreshToken)
            .mapResponseFlowOf { tokenStore.saveTokens(it.accessToken, it.refreshToken) }
            .toObservable()
    }

    override fun unregister(): Observable<ResponseResult<Unit>> {
        val refreshToken = tokenStore.refreshToken
        return accountRemoteDataSource.unregister(refreshToken)
            .mapResponseFlowOf {
                // The DataStore sign-in data is cleared in a new IO-dispatcher coroutine that is
                // launched and not awaited. userLocalDataSource.clear() on the next line therefore
                // does not wait for it.
                CoroutineScope(Dispatchers.IO).launch { dataStore.clearSignInData() }
                userLocalDataSource.clear()
            }
            .toObservable()

    }

    override fun signOut(): Observable<ResponseResult<Unit>> {
        val refreshToken = tokenStore.refreshToken
        // doOnSuccess clears local user data on every success emission of the remote sign-out,
        // whatever the ResponseResult holds. Unregister, by contrast, clears inside
        // mapResponseFlowOf.
        return accountRemoteDataSource.signOut(refreshToken).doOnSuccess { userLocalDataSource.clear() }
            .toObservable()
    }

    override fun updateBirthDayAndGender(
        birthDay: String,
        gender: String
    ): Observable<ResponseResult<Unit>> {
        return accountRemoteDataSource.validateDateOfBirth(birthDay, gender).toObservable()
    }

    override fun resetPassword(email: String, password: String): Observable<ResponseResult<Unit>> {
        return accountRemoteDataSource.validatePassword(email, password).toObservable()
    }

    override fun signUpWithSocial(request: SignUpSocialRequest): Observable<ResponseResult<RefreshTokenResponse>> {
        // Chains like signUpWithEmail, but the follow-up is requestSocialSignIn with the request's
        // provider and providerAccessToken.
        val signUpObservable = accountRemoteDataSource.signUpWithSocial(request).toObservable()
        return signUpObservable
            .flatMap(ErrorPassthroughMapper(signUpObservable) { requestSocialSignIn(request.provider, request.providerAccessToken) })
    }

    override fun checkPasswordExpired(): Observable<ResponseResult<CheckPasswordExpiredResponse>> {
        return accountRemoteDataSource.getPasswordExpired().toObservable()
    }

    override fun signInWithEmail(email: String, password: String): Observable<ResponseResult<RefreshTokenResponse>> {
        return accountRemoteDataSource.signInEmail(email, password)
            .mapResponseFlowOf { handleSignInResponse(it) }
            .toObservable()
    }

    override fun fetchAccount(): Observable<ResponseResult<Unit>> {
        return accountRemoteDataSource.revokeSession().toObservable()
    }
}
