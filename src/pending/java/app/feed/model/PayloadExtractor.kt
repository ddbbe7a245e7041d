package app.feed.model

internal object PayloadExtractor : iu.i_2<Any?, Any?> {
    /**
     * Passes only the isShown flag on and drops the rest of the intent.
     */
    override fun apply(value: Any?): Any? =
        (value as ZenreRexIntent.OnShowFloatingWriteButton).isShown
}
