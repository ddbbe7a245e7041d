/*
 * Wraps a Boolean in ShowFloatingWriteButtonState; a null or non-Boolean input throws.
 */
package app.feed.model

internal object BooleanToActionMapper : iu.i_2<Any?, Any?> {
    override fun apply(value: Any?): Any =
        PostListState.ShowFloatingWriteButtonState(value as Boolean)
}
