package app.repository2

import app.nav.AuthorType
import app.nav.ContentType
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.ImageResponse
import com.vellenor.data.remote.model.response.RecentPostTagsSubjectResponse
import com.vellenor.data.remote.model.response.ZenreRexPostRegisterResponse
import com.vellenor.data.remote.model.response.ZenreRexPostTemplateResponse
import com.vellenor.data.remote.model.response.ZenreRexPostTotalElementsResponse
import com.vellenor.data.remote.model.response.ZenreRexResponse
import com.vellenor.data.remote.model.response.WelcomeMessageResponse
import java.time.LocalDateTime
import java.util.ArrayList

/**
 * Tag talk posts, feeds and searches come from the server. Only the last update time is kept
 * locally.
 */
interface ZenreRexRepository {

    fun fetchZenreRexPost(id: Long): gu.j_2<ResponseResult<ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post>>

    fun fetchTagTalks(page: Int): gu.j_2<ResponseResult<ZenreRexResponse>>

    /**
     * offsetDateTime is passed on as a string and is neither parsed nor formatted here.
     * showProgress goes to the remote source unchanged.
     */
    fun fetchZenreRexFeed(
        postId: String?,
        orderType: String?,
        page: Int,
        desc: Boolean,
        offsetDateTime: String,
        showProgress: Boolean
    ): gu.j_2<ResponseResult<ZenreRexResponse>>

    fun searchZenreRex(
        query: String,
        page: Int,
        orderType: Boolean
    ): gu.j_2<*>

    fun fetchWelcomeMessage(): gu.j_2<ResponseResult<WelcomeMessageResponse>>

    /**
     * Reads the locally stored time and makes no remote call.
     */
    fun getZenreRexLastUpdate(fromDateTime: LocalDateTime?): gu.j_2<LocalDateTime>

    /**
     * now may be null and is handed to the local store unchanged.
     */
    fun saveZenreRexLastUpdate(now: LocalDateTime?)

    fun fetchTagTalksSince(page: Int, offsetDateTime: String): gu.j_2<ResponseResult<ZenreRexResponse>>

    fun fetchRecentTagsSubject(): gu.j_2<ResponseResult<RecentPostTagsSubjectResponse>>

    fun fetchZenreRexPostTemplates(): gu.j_2<ResponseResult<List<ZenreRexPostTemplateResponse>>>

    fun likeZenreRexPost(id: Long): gu.j_2<ResponseResult<Unit>>

    fun unlikeZenreRexPost(id: Long): gu.j_2<ResponseResult<Unit>>

    fun deleteZenreRexPost(id: Long): gu.j_2<ResponseResult<Unit>>

    fun blockZenreRexPost(id: Long): gu.j_2<ResponseResult<Unit>>

    /**
     * A parentId of -1 means no parent and goes out as null. Any other value is sent as is.
     */
    fun updateZenreRexPost(
        id: Long,
        content: String?,
        tags: List<String>?,
        parentId: Long,
        images: List<ImageResponse>?,
        mentions: List<ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post.Mention>
    ): gu.j_2<ResponseResult<Unit>>

    /**
     * The parentId rule is the same as for updateZenreRexPost: -1 becomes null.
     */
    fun createZenreRexPost(
        content: String?,
        tags: List<String>?,
        parentId: Long,
        images: List<ImageResponse>?,
        mentions: List<ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post.Mention>
    ): gu.j_2<ResponseResult<ZenreRexPostRegisterResponse>>

    /**
     * paths may be null and is forwarded without filtering.
     */
    fun uploadZenreRexImages(paths: ArrayList<*>?): gu.j_2<*>

    fun fetchZenreRexPostTotal(username: String): gu.j_2<ResponseResult<ZenreRexPostTotalElementsResponse>>

    fun reportZenreRexPost(
        email: String,
        reason: String?,
        description: String?,
        contentId: Long,
        contentUsername: String,
        contentType: ContentType,
        reportType: AuthorType
    ): gu.j_2<ResponseResult<Unit>>

    fun followZenreRexUser(username: String): gu.j_2<ResponseResult<Unit>>
}
