/*
 * Implements ZenreRexRepository by turning each call into one request on PostApi or PostTagApi2
 * and returning that call's ApiObservable unchanged. Most methods forward their arguments as named
 * parameters. blockUser, blockPost and reportContent first wrap their arguments in request
 * objects. registerPosts first transforms the image sources through UserEnvironmentSource, and
 * getZenreRexList picks a sort and an endpoint from two flags. The class holds only its injected
 * services and keeps no state between calls, so the methods can be called in any order.
 */
package app.repository

import api.PostApi
import api.PostTagApi2
import app.analytics4.UserEnvironmentSource
import app.nav.AuthorType
import app.nav.ContentType
import app.post.PostSubmission
import app.resources.UriSource
import com.vellenor.data.local.entity.ZenreRexFilter
import com.vellenor.data.remote.ApiObservable
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.request.BlockContentRequest
import com.vellenor.data.remote.model.request.BlockUserRequest
import com.vellenor.data.remote.model.request.ReportRequest
import com.vellenor.data.remote.model.request.ZenreRexPostRegisterRequest
import com.vellenor.data.remote.model.response.EmptyResponse
import com.vellenor.data.remote.model.response.RecentPostTagsSubjectResponse
import com.vellenor.data.remote.model.response.ZenreRexPostRegisterResponse
import com.vellenor.data.remote.model.response.ZenreRexPostTemplateResponse
import com.vellenor.data.remote.model.response.ZenreRexPostTotalElementsResponse
import com.vellenor.data.remote.model.response.ZenreRexResponse
import com.vellenor.data.remote.model.response.WelcomeMessageResponse

/**
 * Only getRecentPostTagsSubject and getPostTemplates use zenreRexService. Every other method goes
 * through zenreRexAuthService, and deviceDataStore is used only by registerPosts.
 */
class ZenreRexRepositoryImpl(
    private val zenreRexService: PostTagApi2,
    private val zenreRexAuthService: PostApi,
    private val deviceDataStore: UserEnvironmentSource,
) : ZenreRexRepository {
    /**
     * The interface's getZenreRex is served by the recommended-posts endpoint of PostApi.
     */
    override fun getZenreRex(page: Int): ApiObservable<ResponseResult<ZenreRexResponse>> {
        return zenreRexAuthService.getRecommendedPosts(
            page = page
        )
    }

    override fun getZenreRexPostTotalElements(username: String): ApiObservable<ResponseResult<ZenreRexPostTotalElementsResponse>> {
        return zenreRexAuthService.getPostsTotalElements(
            username = username
        )
    }

    override fun deletePost(postId: Long): ApiObservable<ResponseResult<EmptyResponse>> {
        return zenreRexAuthService.deletePost(
            postId = postId
        )
    }

    override fun updatePost(postId: Long, request: ZenreRexPostRegisterRequest): ApiObservable<ResponseResult<EmptyResponse>> {
        return zenreRexAuthService.updatePost(postId, request)
    }

    override fun getRecentPostTagsSubject(): ApiObservable<ResponseResult<RecentPostTagsSubjectResponse>> {
        return zenreRexService.getRecentPostTagsSubject()
    }

    override fun likePost(postId: Long): ApiObservable<ResponseResult<EmptyResponse>> {
        return zenreRexAuthService.likePost(postId = postId)
    }

    /**
     * Served by the following-posts endpoint. offsetDateTime is passed under PostApi's own
     * parameter name, offSetDateTime.
     */
    override fun getZenreRexPosts(page: Int, offsetDateTime: String): ApiObservable<ResponseResult<ZenreRexResponse>> {
        return zenreRexAuthService.getFollowingPosts(
            page = page,
            offSetDateTime = offsetDateTime
        )
    }

    override fun getWelcomeMessage(): ApiObservable<ResponseResult<WelcomeMessageResponse>> {
        return zenreRexAuthService.getWelcomeMessages()
    }

    /**
     * Cancelling a like maps to unlikePost on PostApi.
     */
    override fun cancelLike(postId: Long): ApiObservable<ResponseResult<EmptyResponse>> {
        return zenreRexAuthService.unlikePost(postId = postId)
    }

    override fun registerPost(request: ZenreRexPostRegisterRequest): ApiObservable<ResponseResult<ZenreRexPostRegisterResponse>> {
        return zenreRexAuthService.registerPost(request = request)
    }

    /**
     * The username is sent as blockedUsername inside a BlockUserRequest, not as a bare argument.
     */
    override fun blockUser(username: String): ApiObservable<ResponseResult<EmptyResponse>> {
        val request = BlockUserRequest(
            blockedUsername = username
        )
        return zenreRexAuthService.blockUser(request = request)
    }

    override fun getPost(postId: Long): ApiObservable<ResponseResult<ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post>> {
        return zenreRexAuthService.getPost(postId = postId)
    }

    override fun reportContent(
        email: String,
        reason: String?,
        detail: String?,
        postId: Long,
        contentUsername: String,
        contentType: ContentType,
        reportType: AuthorType
    ): ApiObservable<ResponseResult<EmptyResponse>> {
        // contentUsername becomes username and reportType becomes type. reason and detail may be
        // null and pass through as null.
        val request = ReportRequest(
            email = email,
            reason = reason,
            detail = detail,
            postId = postId,
            username = contentUsername,
            contentType = contentType,
            type = reportType
        )
        return zenreRexAuthService.reportContent(request = request)
    }

    override fun blockPost(postId: Long): ApiObservable<ResponseResult<EmptyResponse>> {
        // The content type is fixed to POST, so this blocks posts only; blocking a person goes
        // through blockUser instead.
        val request = BlockContentRequest(
            contentType = BlockContentRequest.ContentType.POST,
            postId = postId
        )
        return zenreRexAuthService.blockContent(block = request)
    }

    override fun registerPosts(images: ArrayList<UriSource>): ApiObservable<*> {
        return zenreRexAuthService.uploadImages(
            posts = deviceDataStore.transformList(images).map {
                PostSubmission.PostItem.from(
                    it.fileName,
                    it
                )
            },
            path = "posts",
        )
    }

    override fun getZenreRexList(
        tag: String?,
        subject: String?,
        page: Int,
        popular: Boolean,
        offsetDateTime: String,
        isFirstPage: Boolean
    ): ApiObservable<ResponseResult<ZenreRexResponse>> {
        // For example, popular = true sends ZenreRexFilter.POPULAR and popular = false sends
        // NEWEST. There is no third choice.
        val filter = if (popular) {
            ZenreRexFilter.POPULAR
        } else {
            ZenreRexFilter.NEWEST
        }
        // Both endpoints receive the same five arguments, and isFirstPage alone decides which one
        // is called. For example, tag "a", page 0 and isFirstPage true go to getTaggedPosts, while
        // the same values with isFirstPage false go to getTaggedPostsPaged.
        return if (isFirstPage) {
            zenreRexAuthService.getTaggedPosts(
                tag = tag,
                subject = subject,
                page = page,
                sort = filter,
                offsetDateTime = offsetDateTime
            )
        } else {
            zenreRexAuthService.getTaggedPostsPaged(
                tag = tag,
                subject = subject,
                page = page,
                sort = filter,
                offsetDateTime = offsetDateTime
            )
        }
    }

    override fun searchTagTalks(query: String, page: Int, filterFollowed: Boolean): ApiObservable<*> {
        // Forwards to searchUsersToFollow with filterFollowed placed before page, the reverse of
        // this method's order. These positional arguments must stay in this sequence.
        return zenreRexAuthService.searchUsersToFollow(query, filterFollowed, page)
    }

    /**
     * Template lookup uses PostTagApi2, as getRecentPostTagsSubject does.
     */
    override fun getPostTemplates(): ApiObservable<ResponseResult<List<ZenreRexPostTemplateResponse>>> {
        return zenreRexService.getPostTemplates()
    }
}
