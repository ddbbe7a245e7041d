/*
 * Turns a RefreshPostList intent into PostListState.IdleState, whatever the intent holds.
 */
package app.feed.model

internal object EmptyActionMapper : iu.i_2<Any?, Any?> {
    override fun apply(value: Any?): Any {
        value as ZenreRexIntent.RefreshPostList
        return PostListState.IdleState
    }
}
