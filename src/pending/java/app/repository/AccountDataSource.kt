package app.repository

import com.vellenor.data.local.entity.Provider
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.request.SignUpEmailRequest
import com.vellenor.data.remote.model.request.SignUpSocialRequest
import com.vellenor.data.remote.model.response.CheckPasswordExpiredResponse
import com.vellenor.data.remote.model.response.RefreshTokenResponse
import com.vellenor.data.remote.model.response.ValidateEmailResponse
import gu.o_2
import gv.n_2

/**
 * Account-related data source interface.
 */
interface AccountDataSource {
    /** @See [AccountApi.signInWithEmail] */
    fun signInEmail(email: String, password: String): o_2<ResponseResult<RefreshTokenResponse>>
    
    /** @See [AccountApi.changePassword] */
    fun changePassword(
        currentPassword: String,
        newPassword: String,
        refreshToken: String
    ): o_2<ResponseResult<RefreshTokenResponse>>
    
    /** @See [AccountApi.signUpWithEmail] */
    fun signUpWithEmail(request: SignUpEmailRequest): o_2<ResponseResult<n_2>>
    
    /** @See [AccountApi.signUpWithSocial] */
    fun signUpWithSocial(request: SignUpSocialRequest): o_2<ResponseResult<n_2>>
    
    /** @See [AccountApi.requestVerificationCode] */
    fun verifyEmailCode(email: String, code: String): o_2<ResponseResult<n_2>>
    
    /** @See [AccountApi.validatePasswordFindEmail] */
    fun findPassword(email: String): o_2<ResponseResult<n_2>>
    
    /** @See [AccountApi.signInWithSocial] */
    fun signInSocial(
        provider: Provider,
        providerAccessToken: String
    ): o_2<ResponseResult<RefreshTokenResponse>>
    
    /** @See [AccountApi.validateNickname] */
    fun validateNickname(nickname: String): o_2<ResponseResult<n_2>>
    
    /** @See [AccountApi.validatePassword] */
    fun validatePassword(email: String, password: String): o_2<ResponseResult<n_2>>
    
    /** @See [AccountApi.validateDateOfBirth] */
    fun validateDateOfBirth(birthDay: String, gender: String): o_2<ResponseResult<n_2>>
    
    /** @See [AccountApi.validateEmail] */
    fun validateEmail(email: String): o_2<ResponseResult<ValidateEmailResponse>>
    
    /** @See [AccountApi.checkPasswordExpired] */
    fun getPasswordExpired(): o_2<ResponseResult<CheckPasswordExpiredResponse>>
    
    /** @See [AccountApi.signOut] */
    fun signOut(refreshToken: String): o_2<ResponseResult<n_2>>
    
    /** @See [AccountApi.unregister] */
    fun unregister(refreshToken: String): o_2<ResponseResult<n_2>>
    
    /** @See [AccountApi.revokeSession] */
    fun revokeSession(): o_2<ResponseResult<n_2>>
}
