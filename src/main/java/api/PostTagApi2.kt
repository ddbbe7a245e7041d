/*
 * Declares two parameterless Retrofit GETs, one for recent post tag subjects and one for the post
 * template list, each emitting a single parsed result.
 */
package api

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.RecentPostTagsSubjectResponse
import com.vellenor.data.remote.model.response.ZenreRexPostTemplateResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

interface PostTagApi2 {
    @GET("/post-tags/recent/subject")
    fun getRecentPostTagsSubject(
    ): Single<ResponseResult<RecentPostTagsSubjectResponse>>

    @GET("/posts/templates")
    fun getPostTemplates(
    ): Single<ResponseResult<List<ZenreRexPostTemplateResponse>>>
}
