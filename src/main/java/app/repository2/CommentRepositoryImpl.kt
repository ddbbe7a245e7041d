/*
 * Implements CommentRepository over three collaborators: a local comment source, a preference
 * store and a remote comment source. Local reads return Observables or a Maybe moved onto the
 * Android main thread with observeOn. The cut-comments flag lives in the preference store under
 * one key. Each network method forwards its arguments to one remote call and converts the result
 * with toObservable, and fetchCommentTotalElements is the only one that also writes back to the
 * local source. No state is held beyond the three constructor references.
 */
package app.repository2

import app.analytics4.PreferenceStore
import app.database.migration.runTransaction
import app.extensions.mapResponseFlowOf
import app.nav.AuthorType
import app.nav.ContentType
import app.remote.CommentRemoteDataSource
import app.settings.CommentLocalSource
import com.vellenor.data.local.entity.CommentFilter
import com.vellenor.data.local.entity.CommentTotalElements
import com.vellenor.data.local.entity.User
import com.vellenor.data.local.entity.UserComment
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.CommentResponse
import com.vellenor.data.remote.model.response.CommentTotalElementsResponse
import com.vellenor.data.remote.model.response.CutCommentTotalElementsResponse
import com.vellenor.data.remote.model.response.CutCommentWrittenResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Shared by isCutCommentsShown and setCutCommentsShown; changing the string makes the getter miss
 * any value stored under the old key.
 */
private const val KEY_SHOW_CUT_COMMENTS_V2 = "key_show_cut_comments_v2"

class CommentRepositoryImpl(
    val commentRemoteDataSource: CommentRemoteDataSource,
    val commentLocalDataSource: CommentLocalSource,
    val sharedPreferencesStore: PreferenceStore
) : CommentRepository {
    /**
     * Only delivery moves to the main thread here, so the mapper runs there; with no subscribeOn,
     * the local query starts on whichever thread subscribes.
     */
    override fun createCommentPager(parentId: Long): Observable<CommentTotalElements> {
        // Maps each stored tag talk total to a comment total
        return commentLocalDataSource.getZenreRexCommentTotalElements(parentId).observeOn(AndroidSchedulers.mainThread())
            .map(CommentTotalElementsMapper)
    }

    /**
     * Same threading as createCommentPager but without mapping, since the local source already
     * emits CommentTotalElements.
     */
    override fun getCommentTotalElements(parentId: Long): Observable<CommentTotalElements> {
        return commentLocalDataSource.getCommentTotalElements(parentId).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The local save runs inside the block given to runTransaction, and nothing is returned to the
     * caller.
     */
    override fun saveUserComment(userComment: UserComment) {
        runTransaction {
            commentLocalDataSource.saveUserComment(userComment)
        }
    }

    override fun isCutCommentsShown(): Boolean {
        return sharedPreferencesStore.getBoolean(
            KEY_SHOW_CUT_COMMENTS_V2,
            true
        )
    }

    override fun setCutCommentsShown(shown: Boolean) {
        sharedPreferencesStore.putBoolean(
            KEY_SHOW_CUT_COMMENTS_V2,
            shown,
            false
        )
    }

    override fun observeUserComments(user: User.SignedUser): Maybe<UserComment> {
        // This is backed by local storage only, and nothing here refreshes it from the server.
        // The query runs off the main thread; its answer comes back on it.
        return commentLocalDataSource.getUserComments(user).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun editComment(id: Long, content: String?): Observable<ResponseResult<Unit>> {
        return commentRemoteDataSource.updateComment(id, content).toObservable()
    }

    override fun removeComment(id: Long): Observable<ResponseResult<Unit>> {
        return commentRemoteDataSource.deleteComment(id).toObservable()
    }

    override fun removeCommentLike(id: Long): Observable<ResponseResult<Unit>> {
        return commentRemoteDataSource.unlikeComment(id).toObservable()
    }

    override fun dislikeComment(id: Long): Observable<ResponseResult<Unit>> {
        return commentRemoteDataSource.dislikeComment(id).toObservable()
    }

    /**
     * The remote result is converted without observeOn, so emissions arrive on whatever thread the
     * remote call emits on; the same holds for every network method below.
     */
    override fun likeComment(id: Long): Observable<*> {
        return commentRemoteDataSource.likeComment(id).toObservable()
    }

    override fun requestCommentsByUsername(username: String): Observable<ResponseResult<Unit>> {
        return commentRemoteDataSource.blockUser(username).toObservable()
    }

    override fun blockComment(commentId: Long): Observable<ResponseResult<Unit>> {
        return commentRemoteDataSource.blockComment(commentId).toObservable()
    }

    /**
     * The block given to mapResponseFlowOf builds a CommentTotalElements from the value it
     * receives plus this id, and saves it through the local source. The Observable returned still
     * carries the remote ResponseResult type.
     */
    override fun fetchCommentTotalElements(id: Long): Observable<ResponseResult<CommentTotalElementsResponse>> {
        val response = commentRemoteDataSource
            .getCommentCount(id)
            .mapResponseFlowOf {
                commentLocalDataSource.saveCommentTotalElements(
                    CommentTotalElements.of(it, id)
                )
            }
        return response.toObservable()
    }

    override fun fetchCutCommentTotalElements(episodeSettingId: Long): Observable<ResponseResult<CutCommentTotalElementsResponse>> {
        return commentRemoteDataSource
            .getCutCommentCount(episodeSettingId).toObservable()
    }

    override fun fetchCommentDetail(episodeSettingId: Long): Observable<ResponseResult<CommentResponse.Content>> {
        return commentRemoteDataSource
            .getEpisodeCutComment(episodeSettingId).toObservable()
    }

    override fun fetchCommentResponse(episodeSettingId: Long): Observable<ResponseResult<CommentResponse>> {
        return commentRemoteDataSource
            .getCommentDetail(episodeSettingId).toObservable()
    }

    override fun fetchCommentContent(episodeSettingId: Long): Observable<ResponseResult<CommentResponse.Content>> {
        return commentRemoteDataSource.getCommentContent(episodeSettingId).toObservable()
    }

    /**
     * Passes commentType, commentId and desc in order to replyComment; fetchCommentsList passes
     * the same three to writeReply.
     */
    override fun fetchCommentsByType(commentType: String?, commentId: Long, desc: Boolean): Observable<*> {
        return commentRemoteDataSource
            .replyComment(commentType, commentId, desc)
            .toObservable()
    }

    /**
     * Argument order flips here: the interface takes (page, id) but getCommentsByPage takes (id,
     * page). For example, fetchCommentPage(2, 10L) calls getCommentsByPage(10L, 2).
     */
    override fun fetchCommentPage(page: Int, id: Long): Observable<*> {
        return commentRemoteDataSource
            .getCommentsByPage(id, page)
            .toObservable()
    }

    /**
     * Keeps the argument order of the remote getSortedComments, and differs from
     * fetchFilteredComments only in which remote method is called.
     */
    override fun fetchFilteredCommentPage(
        id: Long,
        filter: CommentFilter,
        page: Int
    ): Observable<ResponseResult<CommentResponse>> {
        return commentRemoteDataSource
            .getSortedComments(id, filter, page)
            .toObservable()
    }

    override fun fetchCommentsList(
        commentType: String?,
        commentId: Long,
        desc: Boolean
    ): Observable<*> {
        return commentRemoteDataSource
            .writeReply(commentType, commentId, desc)
            .toObservable()
    }

    override fun fetchFilteredComments(
        parentId: Long,
        filter: CommentFilter,
        page: Int
    ): Observable<ResponseResult<CommentResponse>> {
        return commentRemoteDataSource
            .getCommentsByFilter(parentId, filter, page)
            .toObservable()
    }

    /**
     * As in fetchCommentPage the order flips: fetchUserCommentPage(0, 5L) calls
     * getCommentReplies(5L, 0).
     */
    override fun fetchUserCommentPage(page: Int, commentId: Long): Observable<*> {
        return commentRemoteDataSource
            .getCommentReplies(commentId, page)
            .toObservable()
    }

    /**
     * All five arguments go to writeComment unchanged and in the same order; a null content is
     * passed on as is.
     */
    override fun submitCutComment(
        episodeId: Long,
        page: Int,
        content: String?,
        rating: Float,
        isSpoiler: Boolean
    ): Observable<ResponseResult<CutCommentWrittenResponse>> {
        return commentRemoteDataSource
            .writeComment(episodeId, page, content, rating, isSpoiler)
            .toObservable()
    }

    override fun submitCommentReply(
        episodeId: Long,
        content: String?
    ): Observable<ResponseResult<Unit>> {
        return commentRemoteDataSource
            .editComment(episodeId, content)
            .toObservable()
    }

    /**
     * Forwards all seven report fields unchanged to reportContent;
     * ZenreRexRepositoryImpl.reportZenreRexPost makes the same call on its own remote source.
     */
    override fun reportComment(
        email: String,
        reason: String?,
        description: String?,
        contentId: Long,
        contentUsername: String,
        contentType: ContentType,
        reportType: AuthorType
    ): Observable<ResponseResult<Unit>> {
        return commentRemoteDataSource
            .reportContent(
                email,
                reason,
                description,
                contentId,
                contentUsername,
                contentType,
                reportType
            ).toObservable()
    }
}
