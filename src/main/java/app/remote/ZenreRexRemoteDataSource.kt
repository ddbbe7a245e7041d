/*
 * Declares the tag talk calls, each returning a Single that ZenreRexRemoteDataSourceImpl takes
 * from PostApi or PostTagApi2. Paged calls take the page number as given. The feed calls also take
 * an offsetDateTime string, which is forwarded unchanged.
 */
package app.remote

import app.nav.AuthorType
import app.nav.ContentType
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.request.ZenreRexPostRegisterRequest
import com.vellenor.data.remote.model.response.RecentPostTagsSubjectResponse
import com.vellenor.data.remote.model.response.WelcomeMessageResponse
import com.vellenor.data.remote.model.response.ZenreRexPostRegisterResponse
import com.vellenor.data.remote.model.response.ZenreRexPostTemplateResponse
import com.vellenor.data.remote.model.response.ZenreRexPostTotalElementsResponse
import com.vellenor.data.remote.model.response.ZenreRexResponse
import io.reactivex.rxjava3.core.Single
import java.util.ArrayList

/**
 * Remote tag-talk calls used by the ZenreRex repository: feed pages, posts, likes, blocking,
 * reporting, image upload and search.
 */
interface ZenreRexRemoteDataSource {
    /**
     * Answers a single Post taken from deep inside the ZenreRexResponse model, not a whole
     * response.
     */
    fun getZenreRex(postId: Long): Single<ResponseResult<ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post>>
    /**
     * Returns one page of recommended posts, chosen by page alone, without an offset time.
     */
    fun getTagTalks(page: Int): Single<ResponseResult<ZenreRexResponse>>
    /**
     * isFirstPage chooses between two service endpoints and popular chooses the sort.
     */
    fun getZenreRexList(
        tag: String?,
        subject: String?,
        page: Int,
        popular: Boolean,
        offsetDateTime: String,
        isFirstPage: Boolean
    ): Single<ResponseResult<ZenreRexResponse>>
    /**
     * Typed only as Single<*>; the implementation calls the user search for people to follow.
     */
    fun searchTagTalks(query: String, page: Int, filterFollowed: Boolean): Single<*>
    fun getWelcomeMessage(): Single<ResponseResult<WelcomeMessageResponse>>
    fun getZenreRexPosts(page: Int, offsetDateTime: String): Single<ResponseResult<ZenreRexResponse>>
    fun getRecentPostTagsSubject(): Single<ResponseResult<RecentPostTagsSubjectResponse>>
    fun getPostTemplates(): Single<ResponseResult<List<ZenreRexPostTemplateResponse>>>
    fun likePost(postId: Long): Single<ResponseResult<Unit>>
    fun unlikePost(postId: Long): Single<ResponseResult<Unit>>
    fun deletePost(postId: Long): Single<ResponseResult<Unit>>
    fun blockPost(postId: Long): Single<ResponseResult<Unit>>
    fun updatePost(postId: Long, request: ZenreRexPostRegisterRequest): Single<ResponseResult<Unit>>
    fun registerPost(request: ZenreRexPostRegisterRequest): Single<ResponseResult<ZenreRexPostRegisterResponse>>
    /**
     * null paths are treated as an empty list, and the result is an untyped Single<*>.
     */
    fun uploadImages(paths: ArrayList<*>?): Single<*>
    /**
     * Counts the posts of one user, named by username.
     */
    fun getZenreRexPostTotalElements(username: String): Single<ResponseResult<ZenreRexPostTotalElementsResponse>>
    /**
     * reason and detail may be null, in which case the implementation sends each as empty text.
     * postId is the id of the reported content.
     */
    fun reportContent(
        email: String,
        reason: String?,
        detail: String?,
        postId: Long,
        contentUsername: String,
        contentType: ContentType,
        reportType: AuthorType
    ): Single<ResponseResult<Unit>>
    fun blockUser(username: String): Single<ResponseResult<Unit>>
}
