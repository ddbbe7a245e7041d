package app.repository

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.PostTagResponse
import com.vellenor.data.remote.model.response.GalmeRioInfoResponse
import gu.o_2

interface PostTagRepository {
    fun getPostTag(postTagId: Long): o_2<ResponseResult<PostTagResponse>>
    /**
     * type is a free-form String, and no validation happens in this layer.
     */
    fun searchZenreRex(
        query: String,
        type: String
    ): o_2<ResponseResult<GalmeRioInfoResponse>>
    fun getPostTags(): o_2<ResponseResult<List<PostTagResponse>>>
    fun searchPostTags(query: String): o_2<ResponseResult<List<PostTagResponse>>>
}
