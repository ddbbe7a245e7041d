/*
 * Implements ZenreRexRepository over a remote ZenreRex source and a time store. Almost every
 * method forwards its arguments to one remote call and converts the result with toObservable,
 * adding no threading. The two post-writing methods first build a ZenreRexPostRegisterRequest. The
 * last-update methods go to the time store instead of the network.
 */
package app.repository2

import app.nav.AuthorType
import app.nav.ContentType
import app.remote.ZenreRexRemoteDataSource
import app.settings.TimeStore
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.request.ZenreRexPostRegisterRequest
import com.vellenor.data.remote.model.response.ImageResponse
import com.vellenor.data.remote.model.response.RecentPostTagsSubjectResponse
import com.vellenor.data.remote.model.response.ZenreRexPostRegisterResponse
import com.vellenor.data.remote.model.response.ZenreRexPostTemplateResponse
import com.vellenor.data.remote.model.response.ZenreRexPostTotalElementsResponse
import com.vellenor.data.remote.model.response.ZenreRexResponse
import com.vellenor.data.remote.model.response.WelcomeMessageResponse
import java.time.LocalDateTime
import java.util.ArrayList
import io.reactivex.rxjava3.core.Observable

/**
 * The field named zenreRexLocalDataSource holds the TimeStore, and only the two last-update
 * methods use it.
 */
class ZenreRexRepositoryImpl(
    val zenreRexRemoteDataSource: ZenreRexRemoteDataSource,
    val zenreRexLocalDataSource: TimeStore,
) : ZenreRexRepository {
    override fun fetchZenreRexPost(id: Long): Observable<ResponseResult<ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post>> {
        return zenreRexRemoteDataSource.getZenreRex(id).toObservable()
    }

    override fun fetchTagTalks(page: Int): Observable<ResponseResult<ZenreRexResponse>> {
        return zenreRexRemoteDataSource.getTagTalks(page).toObservable()
    }

    /**
     * Every argument, showProgress included, is forwarded as is; this layer does not act on
     * showProgress itself.
     */
    override fun fetchZenreRexFeed(
        postId: String?,
        orderType: String?,
        page: Int,
        desc: Boolean,
        offsetDateTime: String,
        showProgress: Boolean
    ): Observable<ResponseResult<ZenreRexResponse>> {
        return zenreRexRemoteDataSource.getZenreRexList(postId, orderType, page, desc, offsetDateTime, showProgress).toObservable()
    }

    override fun searchZenreRex(
        query: String,
        page: Int,
        orderType: Boolean
    ): Observable<*> {
        return zenreRexRemoteDataSource.searchTagTalks(query, page, orderType).toObservable()
    }

    override fun fetchWelcomeMessage(): Observable<ResponseResult<WelcomeMessageResponse>> {
        return zenreRexRemoteDataSource.getWelcomeMessage().toObservable()
    }

    override fun getZenreRexLastUpdate(fromDateTime: LocalDateTime?): Observable<LocalDateTime> {
        // The !! throws NullPointerException immediately on a null argument, before any Observable
        // exists, so a caller's onError never sees it.
        return zenreRexLocalDataSource.updateTime(fromDateTime!!)
    }

    override fun saveZenreRexLastUpdate(now: LocalDateTime?) {
        // let skips the save for null, so saveZenreRexLastUpdate(null) leaves the stored time
        // unchanged.
        now?.let { zenreRexLocalDataSource.saveTime(it) }
    }

    override fun fetchTagTalksSince(page: Int, offsetDateTime: String): Observable<ResponseResult<ZenreRexResponse>> {
        return zenreRexRemoteDataSource.getZenreRexPosts(page, offsetDateTime).toObservable()
    }

    override fun fetchRecentTagsSubject(): Observable<ResponseResult<RecentPostTagsSubjectResponse>> {
        return zenreRexRemoteDataSource.getRecentPostTagsSubject().toObservable()
    }

    override fun fetchZenreRexPostTemplates(): Observable<ResponseResult<List<ZenreRexPostTemplateResponse>>> {
        return zenreRexRemoteDataSource.getPostTemplates().toObservable()
    }

    override fun likeZenreRexPost(id: Long): Observable<ResponseResult<Unit>> {
        return zenreRexRemoteDataSource.likePost(id).toObservable()
    }

    override fun unlikeZenreRexPost(id: Long): Observable<ResponseResult<Unit>> {
        return zenreRexRemoteDataSource.unlikePost(id).toObservable()
    }

    override fun deleteZenreRexPost(id: Long): Observable<ResponseResult<Unit>> {
        return zenreRexRemoteDataSource.deletePost(id).toObservable()
    }

    override fun blockZenreRexPost(id: Long): Observable<ResponseResult<Unit>> {
        return zenreRexRemoteDataSource.blockPost(id).toObservable()
    }

    /**
     * The !! on content, tags and images throws NullPointerException when this method is called,
     * not on subscription, so no request is sent; mentions is non-null by type. A parentId of 42
     * is sent as 42, and -1 is sent as null.
     */
    override fun updateZenreRexPost(
        id: Long,
        content: String?,
        tags: List<String>?,
        parentId: Long,
        images: List<ImageResponse>?,
        mentions: List<ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post.Mention>
    ): Observable<ResponseResult<Unit>> {
        // -1 is sent as no id
        val request = ZenreRexPostRegisterRequest(
            content!!,
            tags!!,
            if (parentId == -1L) null else parentId,
            images!!,
            mentions
        )
        // The post id travels beside the request, not inside it, since the request built here
        // carries only content, tags, parent, images and mentions.
        return zenreRexRemoteDataSource.updatePost(
            id, request
        ).toObservable()
    }

    /**
     * Builds the same request as updateZenreRexPost, with the same -1 rule and null checks. It
     * sends the request without an id to registerPost and returns its typed register response.
     */
    override fun createZenreRexPost(
        content: String?,
        tags: List<String>?,
        parentId: Long,
        images: List<ImageResponse>?,
        mentions: List<ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post.Mention>
    ): Observable<ResponseResult<ZenreRexPostRegisterResponse>> {
        // -1 is sent as no id
        val request = ZenreRexPostRegisterRequest(
            content!!,
            tags!!,
            if (parentId == -1L) null else parentId,
            images!!,
            mentions
        )
        return zenreRexRemoteDataSource.registerPost(request).toObservable()
    }

    /**
     * paths may be null and is passed on unchanged; requestUploadImages in the interface always
     * supplies a non-null copy.
     */
    override fun uploadZenreRexImages(paths: ArrayList<*>?): Observable<*> {
        return zenreRexRemoteDataSource.uploadImages(paths).toObservable()
    }

    override fun fetchZenreRexPostTotal(username: String): Observable<ResponseResult<ZenreRexPostTotalElementsResponse>> {
        return zenreRexRemoteDataSource.getZenreRexPostTotalElements(username).toObservable()
    }

    /**
     * All seven report fields go to the remote reportContent unchanged and in order.
     */
    override fun reportZenreRexPost(
        email: String,
        reason: String?,
        description: String?,
        contentId: Long,
        contentUsername: String,
        contentType: ContentType,
        reportType: AuthorType
    ): Observable<ResponseResult<Unit>> {
        return zenreRexRemoteDataSource.reportContent(
            email,
            reason,
            description,
            contentId,
            contentUsername,
            contentType,
            reportType
        ).toObservable()
    }

    override fun followZenreRexUser(username: String): Observable<ResponseResult<Unit>> {
        return zenreRexRemoteDataSource.blockUser(username).toObservable()
    }
}
