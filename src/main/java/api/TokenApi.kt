/*
 * Refreshes tokens by posting RefreshTokenRequest with the App header, returning a Retrofit Call
 * rather than an ApiObservable.
 */
package api

import com.vellenor.data.remote.model.request.RefreshTokenRequest
import com.vellenor.data.remote.model.response.RefreshTokenResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface TokenApi {
    /**
     * The caller must execute or enqueue the returned Call itself.
     */
    @POST("/users/auth/token/refresh")
    fun refreshToken(
        @Body request : RefreshTokenRequest,
        @Header("App") platform : String = ApiConstants.USER_AGENT
    ): Call<RefreshTokenResponse>
}
