/*
 * Declares one Retrofit multipart upload that sends a single file part, with the target path as a
 * query parameter, and emits one parsed result.
 */
package api

import app.progress.ShowProgress
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.UserProfileImageUploadResponse
import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface FileApi {


    @POST("/files/upload")
    @ShowProgress
    @Multipart
    fun uploadProfileImage(
        @Part file: MultipartBody.Part,
        @Query("targetPath") targetPath: String
    ): Single<ResponseResult<List<UserProfileImageUploadResponse>>>
}
