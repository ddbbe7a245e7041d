/*
 * Retrofit interface declaring a single POST call that unlinks the user.
 */
package app.user

import retrofit2.Call
import retrofit2.http.POST

interface UserApi {
    @POST("/v1/user/unlink")
    fun unlink(): Call<Unit>
}
