/*
 * Wraps a string as the text of a welcome-message state.
 */
package app.feed.model

import iu.i_2

object TextMapper : i_2<Any, Any> {
    override fun apply(t: Any): Any {
        val text = t as String
        return PostListState.WelcomeMessageState(text = text)
    }
}
