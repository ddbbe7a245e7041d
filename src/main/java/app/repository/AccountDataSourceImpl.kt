/*
 * Implements AccountDataSource by turning each call's arguments into a request object and passing
 * it to AccountApi. The API's Single is returned unchanged, so callers decide when it runs. Four
 * calls add the environment from UserEnvironmentSource: signInEmail, findPassword, signInSocial
 * and signOut. That environment is read when the method is called, before the Single is
 * subscribed. Four calls also pass ApiConstants.USER_AGENT as a second argument: signInEmail,
 * changePassword, signInSocial and signOut. Nothing is kept between calls apart from the two
 * injected collaborators.
 */
package app.repository

import api.AccountApi
import api.ApiConstants
import app.analytics4.UserEnvironmentSource
import com.vellenor.data.local.entity.Provider
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.request.PasswordChangeRequest
import com.vellenor.data.remote.model.request.PasswordFindEmailRequest
import com.vellenor.data.remote.model.request.SignInEmailRequest
import com.vellenor.data.remote.model.request.SignInSocialRequest
import com.vellenor.data.remote.model.request.SignOutRequest
import com.vellenor.data.remote.model.request.SignUpEmailRequest
import com.vellenor.data.remote.model.request.SignUpSocialRequest
import com.vellenor.data.remote.model.request.UnregisterRequest
import com.vellenor.data.remote.model.request.ValidateDateOfBirthRequest
import com.vellenor.data.remote.model.request.ValidateEmailRequest
import com.vellenor.data.remote.model.request.ValidateNicknameRequest
import com.vellenor.data.remote.model.request.ValidatePasswordRequest
import com.vellenor.data.remote.model.request.VerificationCodeRequest
import com.vellenor.data.remote.model.response.CheckPasswordExpiredResponse
import com.vellenor.data.remote.model.response.RefreshTokenResponse
import com.vellenor.data.remote.model.response.ValidateEmailResponse
import io.reactivex.rxjava3.core.Single

/**
 * Account-related data source implementation.
 */
class AccountDataSourceImpl(
    private val accountService: AccountApi,
    private val deviceDataStore: UserEnvironmentSource
) : AccountDataSource {
    /**
     * Passes the caller-built request through untouched; unlike sign-in, sign-up adds no
     * environment and no user agent.
     */
    override fun signUpWithEmail(request: SignUpEmailRequest): Single<ResponseResult<Unit>> =
        accountService.signUpWithEmail(request)
    
    override fun signUpWithSocial(request: SignUpSocialRequest): Single<ResponseResult<Unit>> =
        accountService.signUpWithSocial(request)
    
    /**
     * The environment is captured here at call time, so even if the returned Single is subscribed
     * later, the request carries the value read now.
     */
    override fun signInEmail(
        email: String,
        password: String
    ): Single<ResponseResult<RefreshTokenResponse>> =
        accountService.signInWithEmail(
            SignInEmailRequest(email, password, deviceDataStore.getUserEnvironment()),
            ApiConstants.USER_AGENT
        )
    
    /**
     * The request is built positionally from three Strings in parameter order, so the compiler
     * cannot catch a caller who swaps currentPassword and newPassword.
     */
    override fun changePassword(
        currentPassword: String,
        newPassword: String,
        refreshToken: String
    ): Single<ResponseResult<RefreshTokenResponse>> =
        accountService.changePassword(PasswordChangeRequest(currentPassword, newPassword, refreshToken), ApiConstants.USER_AGENT)
    
    /**
     * The result carries no payload (Unit), so callers judge success from the ResponseResult
     * alone.
     */
    override fun verifyEmailCode(email: String, code: String): Single<ResponseResult<Unit>> =
        accountService.requestVerificationCode(
            VerificationCodeRequest(
                email,
                code
            )
        )
    
    /**
     * This request takes the environment first and the email second. Most other requests here put
     * user input first, so keep this order when editing.
     */
    override fun findPassword(email: String): Single<ResponseResult<Unit>> =
        accountService.validatePasswordFindEmail(
            PasswordFindEmailRequest(
                deviceDataStore.getUserEnvironment(), email
            )
        )
    
    /**
     * Named arguments bind each value to its field, so reordering them here does not change the
     * request.
     */
    override fun signInSocial(
        provider: Provider,
        providerAccessToken: String
    ): Single<ResponseResult<RefreshTokenResponse>> =
        accountService.signInWithSocial(
            SignInSocialRequest(
                userEnvironment = deviceDataStore.getUserEnvironment(), provider = provider, providerAccessToken = providerAccessToken
            ),
            ApiConstants.USER_AGENT
        )
    
    override fun validateNickname(nickname: String): Single<ResponseResult<Unit>> =
        accountService.validateNickname(ValidateNicknameRequest(nickname))
    
    override fun validatePassword(email: String, password: String): Single<ResponseResult<Unit>> =
        accountService.validatePassword(ValidatePasswordRequest(email, password))
    
    override fun validateDateOfBirth(
        birthDay: String,
        gender: String
    ): Single<ResponseResult<Unit>> =
        accountService.validateDateOfBirth(ValidateDateOfBirthRequest(birthDay, gender))
    
    override fun validateEmail(email: String): Single<ResponseResult<ValidateEmailResponse>> =
        accountService.validateEmail(ValidateEmailRequest(email))
    
    override fun getPasswordExpired(): Single<ResponseResult<CheckPasswordExpiredResponse>> =
        accountService.checkPasswordExpired()
    
    /**
     * The refresh token is sent in the body together with the environment read at call time.
     */
    override fun signOut(refreshToken: String): Single<ResponseResult<Unit>> =
        accountService.signOut(SignOutRequest(refreshToken, deviceDataStore.getUserEnvironment()), ApiConstants.USER_AGENT)
    
    /**
     * Unlike signOut, unregister sends only the refresh token, with no environment and no user
     * agent.
     */
    override fun unregister(refreshToken: String): Single<ResponseResult<Unit>> =
        accountService.unregister(UnregisterRequest(refreshToken))
    
    /**
     * The interface calls this revokeSession; it delegates to requestPasswordChangePending with no
     * arguments.
     */
    override fun revokeSession(): Single<ResponseResult<Unit>> = accountService.requestPasswordChangePending()
}
