/*
 * Implements PostTagRepository by forwarding each call unchanged to one of two APIs and returning
 * its Single; no state is held. The repository names differ from the API calls they reach:
 * getPostTag reads title post tags by id, and getPostTags reads the popular list.
 */
package app.repository

import api.PostTagApi
import api.GalmeRioApi
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.PostTagResponse
import com.vellenor.data.remote.model.response.GalmeRioInfoResponse
import io.reactivex.rxjava3.core.Single

/**
 * Tag-talk search goes to the separate GalmeRioApi; the other tag calls use postTagService.
 */
class PostTagRepositoryImpl(
    private val postTagService: PostTagApi,
    private val galmeRioService: GalmeRioApi
) : PostTagRepository {

    override fun getPostTag(postTagId: Long): Single<ResponseResult<PostTagResponse>> {
        return postTagService.getTitlePostTags(postTagId)
    }

    override fun searchZenreRex(
        query: String,
        type: String
    ): Single<ResponseResult<GalmeRioInfoResponse>> {
        // query and type are passed as given, with no trimming or empty-string check here.
        return galmeRioService.searchTagTalks(query, type)
    }

    override fun getPostTags(): Single<ResponseResult<List<PostTagResponse>>> {
        return postTagService.getPopularPostTags()
    }

    override fun searchPostTags(query: String): Single<ResponseResult<List<PostTagResponse>>> {
        return postTagService.searchPostTags(query)
    }
}
