package app.feed.model

internal object ToActionMapper : io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(value: Any): Any {
        // The floating button's isShown flag also drives the header divider.
        return PostListState.ShowHeaderDividerState((value as ZenreRexIntent.OnShowFloatingWriteButton).isShown)
    }
}
