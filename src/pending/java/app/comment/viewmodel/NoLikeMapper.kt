package app.comment.viewmodel

import app.comment.viewmodel.UiEvent.Back
import iu.i_2

/**
 * Every Back event maps to the constant -1L, and the event is not read.
 */
val NoLikeMapper = i_2<Back, Long> { -1L }
