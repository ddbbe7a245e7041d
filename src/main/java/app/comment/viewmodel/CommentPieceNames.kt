package app.comment.viewmodel

import app.repository2.CommentRepository
import com.vellenor.data.remote.model.ResponseResult
import io.reactivex.rxjava3.core.Observable

/*
 * Names the first commit's comment pieces (LikeCommentHandler, LikeToggleHandler, ToggleLikeAction)
 * call in another form than the one declared.
 */

fun CommentRepository.deleteComment(id: Long): Observable<ResponseResult<Unit>> = removeComment(id)

fun CommentRepository.unlikeComment(id: Long): Observable<ResponseResult<Unit>> = dislikeComment(id)

val UiEvent.LikeableComment.isLiked: Boolean get() = liked
