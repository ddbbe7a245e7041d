package app.repository

import api.PostTagApi
import api.GalmeRioApi
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.PostTagResponse
import com.vellenor.data.remote.model.response.GalmeRioInfoResponse
import gu.o_2

/**
 * Tag-talk search goes to the separate GalmeRioApi; the other tag calls use postTagService.
 */
class PostTagRepositoryImpl(
    private val postTagService: PostTagApi,
    private val galmeRioService: GalmeRioApi
) : PostTagRepository {

    override fun getPostTag(postTagId: Long): o_2<ResponseResult<PostTagResponse>> {
        return postTagService.getTitlePostTags(postTagId)
    }

    override fun searchZenreRex(
        query: String,
        type: String
    ): o_2<ResponseResult<GalmeRioInfoResponse>> {
        return galmeRioService.searchTagTalks(query, type)
    }

    override fun getPostTags(): o_2<ResponseResult<List<PostTagResponse>>> {
        return postTagService.getPopularPostTags()
    }

    override fun searchPostTags(query: String): o_2<ResponseResult<List<PostTagResponse>>> {
        // query is forwarded unchanged, including an empty or blank string.
        return postTagService.searchPostTags(query)
    }
}
