/*
 * Implements ZenreRexRemoteDataSource by forwarding each call to one API method, building filters,
 * block and report requests, and multipart image parts where the API needs them. Only
 * getZenreRexList makes a decision: it turns popular into a filter and isFirstPage into a choice
 * of endpoint.
 */
package app.remote

import api.PostApi
import api.PostTagApi2
import app.analytics4.UserEnvironmentSource
import app.nav.AuthorType
import app.nav.ContentType
import com.vellenor.data.local.entity.ZenreRexFilter
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.request.BlockContentRequest
import com.vellenor.data.remote.model.request.BlockUserRequest
import com.vellenor.data.remote.model.request.ReportRequest
import com.vellenor.data.remote.model.request.ZenreRexPostRegisterRequest
import com.vellenor.data.remote.model.response.RecentPostTagsSubjectResponse
import com.vellenor.data.remote.model.response.WelcomeMessageResponse
import com.vellenor.data.remote.model.response.ZenreRexPostRegisterResponse
import com.vellenor.data.remote.model.response.ZenreRexPostTemplateResponse
import com.vellenor.data.remote.model.response.ZenreRexPostTotalElementsResponse
import com.vellenor.data.remote.model.response.ZenreRexResponse
import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody
import java.util.ArrayList

/**
 * PostApi serves almost every call. PostTagApi2 serves only recent tag subjects and post
 * templates. deviceDataStore is used only by uploadImages to turn the image paths into bodies.
 */
class ZenreRexRemoteDataSourceImpl(
    private val zenreRexService: PostTagApi2,
    private val zenreRexAuthService: PostApi,
    private val deviceDataStore: UserEnvironmentSource,
) : ZenreRexRemoteDataSource {

    /**
     * Fetches one post by id; the result is the nested Post model rather than a page.
     */
    override fun getZenreRex(postId: Long): Single<ResponseResult<ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post>> =
        zenreRexAuthService.getPost(postId)

    /**
     * Fetches recommended posts, asked for by page alone.
     */
    override fun getTagTalks(page: Int): Single<ResponseResult<ZenreRexResponse>> =
        zenreRexAuthService.getRecommendedPosts(page)

    /**
     * tag and subject may be null and pass through unchanged. For example, popular false with
     * isFirstPage true calls getTaggedPosts with NEWEST, and popular true with isFirstPage false
     * calls getTaggedPostsPaged with POPULAR.
     */
    override fun getZenreRexList(
        tag: String?,
        subject: String?,
        page: Int,
        popular: Boolean,
        offsetDateTime: String,
        isFirstPage: Boolean
    ): Single<ResponseResult<ZenreRexResponse>> {
        // popular selects POPULAR and anything else selects NEWEST.
        val filter = if (popular) ZenreRexFilter.POPULAR else ZenreRexFilter.NEWEST
        // Both branches pass identical arguments; isFirstPage alone picks the endpoint.
        return if (isFirstPage) {
            zenreRexAuthService.getTaggedPosts(tag, subject, page, filter, offsetDateTime)
        } else {
            // page is forwarded as given to either endpoint, so isFirstPage is not derived from it
            // here.
            zenreRexAuthService.getTaggedPostsPaged(tag, subject, page, filter, offsetDateTime)
        }
    }

    // The service takes filterFollowed before page.
    override fun searchTagTalks(query: String, page: Int, filterFollowed: Boolean): Single<*> =
        zenreRexAuthService.searchUsersToFollow(query, filterFollowed, page)

    override fun getWelcomeMessage(): Single<ResponseResult<WelcomeMessageResponse>> =
        zenreRexAuthService.getWelcomeMessages()

    /**
     * The following feed takes page and offsetDateTime in the same order as this method.
     */
    override fun getZenreRexPosts(page: Int, offsetDateTime: String): Single<ResponseResult<ZenreRexResponse>> =
        zenreRexAuthService.getFollowingPosts(page, offsetDateTime)

    /**
     * One of only two calls served by PostTagApi2, both without arguments.
     */
    override fun getRecentPostTagsSubject(): Single<ResponseResult<RecentPostTagsSubjectResponse>> =
        zenreRexService.getRecentPostTagsSubject()

    override fun getPostTemplates(): Single<ResponseResult<List<ZenreRexPostTemplateResponse>>> =
        zenreRexService.getPostTemplates()

    /**
     * likePost and unlikePost reach separate endpoints, unlike the comment source, where dislike
     * reuses unlike.
     */
    override fun likePost(postId: Long): Single<ResponseResult<Unit>> =
        zenreRexAuthService.likePost(postId)

    override fun unlikePost(postId: Long): Single<ResponseResult<Unit>> =
        zenreRexAuthService.unlikePost(postId)

    override fun deletePost(postId: Long): Single<ResponseResult<Unit>> =
        zenreRexAuthService.deletePost(postId)

    // The content type is always POST here, so this path blocks posts only.
    override fun blockPost(postId: Long): Single<ResponseResult<Unit>> =
        zenreRexAuthService.blockContent(BlockContentRequest(BlockContentRequest.ContentType.POST, postId))

    /**
     * The same request type serves updatePost and registerPost. Update also sends the post's id,
     * and only register answers with a body.
     */
    override fun updatePost(postId: Long, request: ZenreRexPostRegisterRequest): Single<ResponseResult<Unit>> =
        zenreRexAuthService.updatePost(postId, request)

    override fun registerPost(request: ZenreRexPostRegisterRequest): Single<ResponseResult<ZenreRexPostRegisterResponse>> =
        zenreRexAuthService.registerPost(request)

    /**
     * Each path is resolved to its body and sent as one multipart part named by its file name;
     * all parts go up in one call under the "posts" target path.
     */
    @Suppress("UNCHECKED_CAST")
    override fun uploadImages(paths: ArrayList<*>?): Single<*> {
        // Each element is treated as a path string, and null becomes an empty list, so the upload
        // call is still made, with no parts. For two paths, two parts named images are built, each
        // carrying its source's fileName.
        val images = deviceDataStore.createUriSources((paths as ArrayList<String>?) ?: ArrayList()).map {
            MultipartBody.Part.createFormData("images", it.fileName, it)
        }
        // The API's Single is returned untyped, so callers must know what it emits.
        return zenreRexAuthService.uploadImages(images, "posts")
    }

    /**
     * Counts the posts written by the named user.
     */
    override fun getZenreRexPostTotalElements(username: String): Single<ResponseResult<ZenreRexPostTotalElementsResponse>> =
        zenreRexAuthService.getPostsTotalElements(username)

    /**
     * orEmpty turns a null reason or detail into empty text rather than failing; postId fills the
     * request's content id.
     */
    override fun reportContent(
        email: String,
        reason: String?,
        detail: String?,
        postId: Long,
        contentUsername: String,
        contentType: ContentType,
        reportType: AuthorType
    ): Single<ResponseResult<Unit>> =
        zenreRexAuthService.reportContent(
            ReportRequest(email, reason.orEmpty(), detail.orEmpty(), postId, contentUsername, contentType, reportType)
        )

    /**
     * Builds the same BlockUserRequest as the comment data source's blockUser.
     */
    override fun blockUser(username: String): Single<ResponseResult<Unit>> =
        zenreRexAuthService.blockUser(BlockUserRequest(username))
}
