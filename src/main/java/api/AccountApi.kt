/*
 * Declares the Retrofit endpoints for account sign-in, sign-out, unregistering, password change
 * and recovery, and sign-up validation, each returning an ApiObservable of ResponseResult.
 * Sign-in, sign-out and password change add an App header that defaults to
 * ApiConstants.USER_AGENT, so Kotlin callers can omit it; the other calls send no such header.
 * Sign-in and password change answer with RefreshTokenResponse, while most of the rest answer with
 * EmptyResponse. The email validation and password-expiry calls have their own response types.
 */
package api

import app.progress.ShowProgress
import app.remote.RemoteOnly
import app.response.EmptyResponse
import app.rx.ApiObservable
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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST

interface AccountApi {

    /**
     * Email sign-in posts the request body and receives a RefreshTokenResponse; the App header
     * comes from the constant unless the caller passes another string.
     */
    @ShowProgress
    @POST("/accounts/sign-in/local")
    fun signInWithEmail(
        @Body request: SignInEmailRequest,
        @Header("App") platform: String = ApiConstants.USER_AGENT
    ): ApiObservable<ResponseResult<RefreshTokenResponse>>

    /**
     * Social sign-in matches email sign-in but uses a different body type and path, and returns
     * the same response type.
     */
    @ShowProgress
    @POST("/accounts/sign-in/social")
    fun signInWithSocial(
        @Body request: SignInSocialRequest,
        @Header("App") platform: String = ApiConstants.USER_AGENT
    ): ApiObservable<ResponseResult<RefreshTokenResponse>>

    /**
     * Unlike the sign-in calls, sign-out is marked RemoteOnly instead of ShowProgress and answers
     * with an empty payload.
     */
    @RemoteOnly
    @POST("/accounts/sign-out")
    fun signOut(
        @Body request: SignOutRequest,
        @Header("App") platform: String = ApiConstants.USER_AGENT
    ): ApiObservable<ResponseResult<EmptyResponse>>

    /**
     * Retrofit's DELETE annotation does not allow a request body, so the generic HTTP annotation
     * with hasBody = true is used to send UnregisterRequest with a DELETE.
     */
    @ShowProgress
    @HTTP(method = "DELETE", path = "/accounts/unregister", hasBody = true)
    fun unregister(@Body request: UnregisterRequest): ApiObservable<ResponseResult<EmptyResponse>>

    // 비밀번호 변경
    @ShowProgress
    @POST("/accounts/password/change")
    fun changePassword(
        @Body request: PasswordChangeRequest,
        @Header("App") platform: String = ApiConstants.USER_AGENT
    ): ApiObservable<ResponseResult<RefreshTokenResponse>>

    // 비밀번호 변경 예약
    @ShowProgress
    @POST("/accounts/password/change/pending")
    fun requestPasswordChangePending(): ApiObservable<ResponseResult<EmptyResponse>>

    /**
     * The password recovery email check sends no App header, unlike the password change call, and
     * answers with an empty payload.
     */
    @ShowProgress
    @POST("/accounts/password/find/validate/email")
    fun validatePasswordFindEmail(@Body request: PasswordFindEmailRequest): ApiObservable<ResponseResult<EmptyResponse>>

    // 비밀번호 변경 예약 유효성 확인
    @GET("/accounts/password/check-expired")
    fun checkPasswordExpired(): ApiObservable<ResponseResult<CheckPasswordExpiredResponse>>

    // 닉네임 유효성 검사
    @ShowProgress
    @POST("/accounts/validate/nickname")
    fun validateNickname(@Body nickname: ValidateNicknameRequest): ApiObservable<ResponseResult<EmptyResponse>>

    // 이메일 유효성 검사
    @ShowProgress
    @POST("/accounts/validate/email")
    fun validateEmail(@Body email: ValidateEmailRequest): ApiObservable<ResponseResult<ValidateEmailResponse>>

    // 소셜 회원가입
    @ShowProgress
    @POST("/accounts/sign-up/social")
    fun signUpWithSocial(@Body request: SignUpSocialRequest): ApiObservable<ResponseResult<EmptyResponse>>

    // 생년월일 유효성 검사
    @ShowProgress
    @POST("/accounts/validate/date-of-birth")
    fun validateDateOfBirth(@Body birthdate: ValidateDateOfBirthRequest): ApiObservable<ResponseResult<EmptyResponse>>

    // 이메일 회원가입 관련 인증코드 요청
    @ShowProgress
    @POST("/accounts/verification/sign-up-code")
    fun requestVerificationCode(@Body code: VerificationCodeRequest): ApiObservable<ResponseResult<EmptyResponse>>

    // 비밀번호 유효성 검사
    @ShowProgress
    @POST("/accounts/validate/password")
    fun validatePassword(@Body password: ValidatePasswordRequest): ApiObservable<ResponseResult<EmptyResponse>>

    // 자체 회원가입
    @ShowProgress
    @POST("/accounts/sign-up/local")
    fun signUpWithEmail(@Body request: SignUpEmailRequest): ApiObservable<ResponseResult<EmptyResponse>>
}
