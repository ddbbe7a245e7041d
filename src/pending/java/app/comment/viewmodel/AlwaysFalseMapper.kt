package app.comment.viewmodel

import app.comment.viewmodel.UiEvent.Confirm
import iu.i_2

/**
 * Every Confirm event maps to false. The event carries no data to read.
 */
val AlwaysFalseMapper = i_2<Confirm, Boolean> { false }
