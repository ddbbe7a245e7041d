package app.feed.model

import io.reactivex.rxjava3.functions.Function

object TextMapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        // Input must be a String; anything else throws ClassCastException.
        val text = t as String
        return PostListState.WelcomeMessageState(text = text)
    }
}
