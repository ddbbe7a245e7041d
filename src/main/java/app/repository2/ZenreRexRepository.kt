/*
 * Declares the network and timestamp operations for ZenreRex posts: feeds and searches, single
 * posts, templates, likes, blocks, deletes, reports, image upload, and reading or saving a
 * last-update time. ZenreRexRepositoryImpl implements the abstract methods. The three default
 * methods at the end adapt write-screen arguments onto uploadZenreRexImages, createZenreRexPost
 * and updateZenreRexPost, so overriding those three also changes these helpers.
 */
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
import io.reactivex.rxjava3.core.Observable

interface ZenreRexRepository {

    fun fetchZenreRexPost(id: Long): Observable<ResponseResult<ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post>>

    fun fetchTagTalks(page: Int): Observable<ResponseResult<ZenreRexResponse>>

    /**
     * All six arguments reach the remote getZenreRexList unchanged and in this order.
     */
    fun fetchZenreRexFeed(
        postId: String?,
        orderType: String?,
        page: Int,
        desc: Boolean,
        offsetDateTime: String,
        showProgress: Boolean
    ): Observable<ResponseResult<ZenreRexResponse>>

    fun searchZenreRex(
        query: String,
        page: Int,
        orderType: Boolean
    ): Observable<*>

    fun fetchWelcomeMessage(): Observable<ResponseResult<WelcomeMessageResponse>>

    /**
     * The implementation throws NullPointerException at call time if fromDateTime is null, despite
     * the nullable type.
     */
    fun getZenreRexLastUpdate(fromDateTime: LocalDateTime?): Observable<LocalDateTime>

    /**
     * The implementation ignores a null time: nothing is saved and no error is raised.
     */
    fun saveZenreRexLastUpdate(now: LocalDateTime?)

    /**
     * Unlike fetchTagTalks, this also sends offsetDateTime, and it goes to the remote
     * getZenreRexPosts rather than getTagTalks.
     */
    fun fetchTagTalksSince(page: Int, offsetDateTime: String): Observable<ResponseResult<ZenreRexResponse>>

    fun fetchRecentTagsSubject(): Observable<ResponseResult<RecentPostTagsSubjectResponse>>

    fun fetchZenreRexPostTemplates(): Observable<ResponseResult<List<ZenreRexPostTemplateResponse>>>

    fun likeZenreRexPost(id: Long): Observable<ResponseResult<Unit>>

    fun unlikeZenreRexPost(id: Long): Observable<ResponseResult<Unit>>

    fun deleteZenreRexPost(id: Long): Observable<ResponseResult<Unit>>

    fun blockZenreRexPost(id: Long): Observable<ResponseResult<Unit>>

    /**
     * content, tags and images must be non-null despite their nullable types, or the
     * implementation throws NullPointerException before any request. A parentId of -1 goes out as
     * null; any other value goes out as is.
     */
    fun updateZenreRexPost(
        id: Long,
        content: String?,
        tags: List<String>?,
        parentId: Long,
        images: List<ImageResponse>?,
        mentions: List<ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post.Mention>
    ): Observable<ResponseResult<Unit>>

    /**
     * The parentId rule is the same as for updateZenreRexPost: -1 becomes null.
     */
    fun createZenreRexPost(
        content: String?,
        tags: List<String>?,
        parentId: Long,
        images: List<ImageResponse>?,
        mentions: List<ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post.Mention>
    ): Observable<ResponseResult<ZenreRexPostRegisterResponse>>

    /**
     * Takes a raw ArrayList<*> and returns Observable<*>; requestUploadImages below copies a
     * List<String> into a new ArrayList and casts the result to a typed Observable. Because that
     * cast is unchecked, a wrong element type fails only where an emitted item is used.
     */
    fun uploadZenreRexImages(paths: ArrayList<*>?): Observable<*>

    fun fetchZenreRexPostTotal(username: String): Observable<ResponseResult<ZenreRexPostTotalElementsResponse>>

    fun reportZenreRexPost(
        email: String,
        reason: String?,
        description: String?,
        contentId: Long,
        contentUsername: String,
        contentType: ContentType,
        reportType: AuthorType
    ): Observable<ResponseResult<Unit>>

    fun followZenreRexUser(username: String): Observable<ResponseResult<Unit>>

    /**
     * Uploads the images at these uris (the gallery's urls) and answers their uploaded images.
     */
    @Suppress("UNCHECKED_CAST")
    fun requestUploadImages(urls: List<String>): Observable<ResponseResult<List<ImageResponse>>> =
        uploadZenreRexImages(ArrayList(urls)) as Observable<ResponseResult<List<ImageResponse>>>

    /**
     * The write screen's register: the selected template's id goes out as the post's parentId
     * (-1, no template, goes out as null).
     */
    fun requestRegisterPost(
        text: String,
        tags: List<String>,
        templateId: Long,
        images: List<ImageResponse>,
        mentions: List<ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post.Mention>
    ): Observable<ResponseResult<ZenreRexPostRegisterResponse>> = createZenreRexPost(text, tags, templateId, images, mentions)

    /**
     * The write screen's update, with the template id as for requestRegisterPost.
     */
    fun requestUpdatePost(
        id: Long,
        text: String,
        tags: List<String>,
        templateId: Long,
        images: List<ImageResponse>,
        mentions: List<ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post.Mention>
    ): Observable<ResponseResult<Unit>> = updateZenreRexPost(id, text, tags, templateId, images, mentions)
}
