package app.comment.viewmodel

import app.comment.viewmodel.ViewState.NumberOfRepliesState
import iu.i_2

/**
 * The Boolean is wrapped unchanged, and both true and false pass through.
 */
val LoadingMapper = i_2<Boolean, Any> { NumberOfRepliesState(it) }
