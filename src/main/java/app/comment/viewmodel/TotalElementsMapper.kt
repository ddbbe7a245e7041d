/*
 * Wraps each CommentTotalElements value in a CommentTotalElementsState, returned as Any.
 */
package app.comment.viewmodel

import app.comment.viewmodel.CommentState.CommentTotalElementsState
import com.vellenor.data.local.entity.CommentTotalElements
import io.reactivex.rxjava3.functions.Function

val TotalElementsMapper = Function<CommentTotalElements, Any> { CommentTotalElementsState(it) }
