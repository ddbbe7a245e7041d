package app.repository

import com.vellenor.data.local.entity.Provider
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.request.SignUpEmailRequest
import com.vellenor.data.remote.model.request.SignUpSocialRequest
import com.vellenor.data.remote.model.response.CheckPasswordExpiredResponse
import com.vellenor.data.remote.model.response.RefreshTokenResponse
import com.vellenor.data.remote.model.response.ValidateEmailResponse
import io.reactivex.rxjava3.core.Single

/**
 * Account-related data source interface.
 */
interface AccountDataSource {
    /** @See [AccountApi.signInWithEmail] */
    fun signInEmail(email: String, password: String): Single<ResponseResult<RefreshTokenResponse>>
    
    /** @See [AccountApi.changePassword] */
    fun changePassword(
        currentPassword: String,
        newPassword: String,
        refreshToken: String
    ): Single<ResponseResult<RefreshTokenResponse>>
    
    /** @See [AccountApi.signUpWithEmail] */
    fun signUpWithEmail(request: SignUpEmailRequest): Single<ResponseResult<Unit>>
    
    /** @See [AccountApi.signUpWithSocial] */
    fun signUpWithSocial(request: SignUpSocialRequest): Single<ResponseResult<Unit>>
    
    /** @See [AccountApi.requestVerificationCode] */
    fun verifyEmailCode(email: String, code: String): Single<ResponseResult<Unit>>
    
    /** @See [AccountApi.validatePasswordFindEmail] */
    fun findPassword(email: String): Single<ResponseResult<Unit>>
    
    /** @See [AccountApi.signInWithSocial] */
    fun signInSocial(
        provider: Provider,
        providerAccessToken: String
    ): Single<ResponseResult<RefreshTokenResponse>>
    
    /** @See [AccountApi.validateNickname] */
    fun validateNickname(nickname: String): Single<ResponseResult<Unit>>
    
    /** @See [AccountApi.validatePassword] */
    fun validatePassword(email: String, password: String): Single<ResponseResult<Unit>>
    
    /** @See [AccountApi.validateDateOfBirth] */
    fun validateDateOfBirth(birthDay: String, gender: String): Single<ResponseResult<Unit>>
    
    /** @See [AccountApi.validateEmail] */
    fun validateEmail(email: String): Single<ResponseResult<ValidateEmailResponse>>
    
    /** @See [AccountApi.checkPasswordExpired] */
    fun getPasswordExpired(): Single<ResponseResult<CheckPasswordExpiredResponse>>
    
    /** @See [AccountApi.signOut] */
    fun signOut(refreshToken: String): Single<ResponseResult<Unit>>
    
    /** @See [AccountApi.unregister] */
    fun unregister(refreshToken: String): Single<ResponseResult<Unit>>
    
    /** @See [AccountApi.requestPasswordChangePending] */
    fun revokeSession(): Single<ResponseResult<Unit>>
}
