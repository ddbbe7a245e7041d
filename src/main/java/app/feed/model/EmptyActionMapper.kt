package app.feed.model

internal object EmptyActionMapper : io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(value: Any): Any {
        value as ZenreRexIntent.RefreshPostList
        // Any refresh intent resets the list to the idle state.
        return PostListState.IdleState
    }
}
