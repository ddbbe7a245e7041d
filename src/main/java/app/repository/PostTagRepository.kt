/*
 * Declares post-tag calls for fetching one tag, the tag list and tag searches. It also declares
 * searchZenreRex, which takes a query and a type string and returns GalmeRioInfoResponse.
 */
package app.repository

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.PostTagResponse
import com.vellenor.data.remote.model.response.GalmeRioInfoResponse
import io.reactivex.rxjava3.core.Single

interface PostTagRepository {
    fun getPostTag(postTagId: Long): Single<ResponseResult<PostTagResponse>>
    fun searchZenreRex(
        query: String,
        type: String
    ): Single<ResponseResult<GalmeRioInfoResponse>>
    fun getPostTags(): Single<ResponseResult<List<PostTagResponse>>>
    fun searchPostTags(query: String): Single<ResponseResult<List<PostTagResponse>>>
}
