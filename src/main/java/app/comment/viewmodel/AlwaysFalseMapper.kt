package app.comment.viewmodel

import app.comment.viewmodel.UiEvent.Confirm
import io.reactivex.rxjava3.functions.Function

/**
 * Every Confirm event maps to false. The event carries no data to read.
 */
val AlwaysFalseMapper = Function<Confirm, Boolean> { false }
