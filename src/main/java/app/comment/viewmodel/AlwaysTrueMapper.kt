package app.comment.viewmodel

import io.reactivex.rxjava3.functions.Function

/**
 * Every refresh event (NavigationEvent.Refresh) and every close event (UiEvent.Close) becomes
 * true; the event's contents are not read.
 */
object AlwaysTrueMapper : Function<Any, Boolean> {
    override fun apply(t: Any) = true
}
