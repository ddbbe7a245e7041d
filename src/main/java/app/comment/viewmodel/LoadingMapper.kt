/*
 * Wraps each Boolean in a NumberOfRepliesState, typed as Any.
 */
package app.comment.viewmodel

import app.comment.viewmodel.CommentState.NumberOfRepliesState
import io.reactivex.rxjava3.functions.Function

val LoadingMapper = Function<Boolean, Any> { NumberOfRepliesState(it) }
