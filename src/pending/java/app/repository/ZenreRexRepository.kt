/*
 * Declares the post operations the app performs remotely: feeds, single posts, likes, blocks,
 * reports, image uploads, tag lists and templates. Each method returns an ApiObservable, and every
 * method except registerPosts and searchTagTalks carries a typed ResponseResult.
 * ZenreRexRepositoryImpl implements it by handing each call to PostApi or PostTagApi2.
 */
package app.repository

import app.nav.AuthorType
import app.nav.ContentType
import com.vellenor.data.remote.ApiObservable
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.request.ZenreRexPostRegisterRequest
import com.vellenor.data.remote.model.response.EmptyResponse
import com.vellenor.data.remote.model.response.RecentPostTagsSubjectResponse
import com.vellenor.data.remote.model.response.ZenreRexPostRegisterResponse
import com.vellenor.data.remote.model.response.ZenreRexPostTemplateResponse
import com.vellenor.data.remote.model.response.ZenreRexPostTotalElementsResponse
import com.vellenor.data.remote.model.response.ZenreRexResponse
import com.vellenor.data.remote.model.response.WelcomeMessageResponse
import app.resources.UriSource

interface ZenreRexRepository {
    fun getZenreRex(page: Int): ApiObservable<ResponseResult<ZenreRexResponse>>
    fun getZenreRexPostTotalElements(username: String): ApiObservable<ResponseResult<ZenreRexPostTotalElementsResponse>>
    fun deletePost(postId: Long): ApiObservable<ResponseResult<EmptyResponse>>
    fun updatePost(postId: Long, request: ZenreRexPostRegisterRequest): ApiObservable<ResponseResult<EmptyResponse>>
    fun getRecentPostTagsSubject(): ApiObservable<ResponseResult<RecentPostTagsSubjectResponse>>
    fun likePost(postId: Long): ApiObservable<ResponseResult<EmptyResponse>>
    /**
     * offsetDateTime is a plain String and the implementation forwards it unchanged, so callers
     * must format it themselves.
     */
    fun getZenreRexPosts(page: Int, offsetDateTime: String): ApiObservable<ResponseResult<ZenreRexResponse>>
    fun getWelcomeMessage(): ApiObservable<ResponseResult<WelcomeMessageResponse>>
    fun cancelLike(postId: Long): ApiObservable<ResponseResult<EmptyResponse>>
    fun registerPost(request: ZenreRexPostRegisterRequest): ApiObservable<ResponseResult<ZenreRexPostRegisterResponse>>
    fun blockUser(username: String): ApiObservable<ResponseResult<EmptyResponse>>
    fun getPost(postId: Long): ApiObservable<ResponseResult<ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post>>
    /**
     * In the implementation, contentUsername and reportType reach the ReportRequest as username
     * and type.
     */
    fun reportContent(
        email: String,
        reason: String?,
        detail: String?,
        postId: Long,
        contentUsername: String,
        contentType: ContentType,
        reportType: AuthorType
    ): ApiObservable<ResponseResult<EmptyResponse>>
    fun blockPost(postId: Long): ApiObservable<ResponseResult<EmptyResponse>>
    /**
     * The star-projected ApiObservable hides the emitted type, so callers cannot read a typed
     * result without a cast.
     */
    fun registerPosts(images: ArrayList<UriSource>): ApiObservable<*>
    /**
     * popular selects the sort order and isFirstPage selects which of two endpoints is called.
     * ZenreRexRepositoryImpl.getZenreRexList shows the mapping.
     */
    fun getZenreRexList(
        tag: String?,
        subject: String?,
        page: Int,
        popular: Boolean,
        offsetDateTime: String,
        isFirstPage: Boolean
    ): ApiObservable<ResponseResult<ZenreRexResponse>>

    fun searchTagTalks(query: String, page: Int, filterFollowed: Boolean): ApiObservable<*>
    fun getPostTemplates(): ApiObservable<ResponseResult<List<ZenreRexPostTemplateResponse>>>
}
