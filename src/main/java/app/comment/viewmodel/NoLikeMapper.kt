/*
 * Turns every Back event into -1L and ignores the event itself.
 */
package app.comment.viewmodel

import app.comment.viewmodel.UiEvent.Back
import io.reactivex.rxjava3.functions.Function

val NoLikeMapper = Function<Back, Long> { -1L }
