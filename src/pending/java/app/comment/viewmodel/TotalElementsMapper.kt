package app.comment.viewmodel

import app.comment.viewmodel.ViewState.CommentTotalElementsState
import com.vellenor.data.local.entity.CommentTotalElements
import iu.i_2

/**
 * The entity is wrapped unchanged in a state object, and none of its fields are read here.
 */
val TotalElementsMapper = i_2<CommentTotalElements, Any> { CommentTotalElementsState(it) }
