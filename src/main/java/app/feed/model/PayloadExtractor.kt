/*
 * Pulls the isShown flag out of an OnShowFloatingWriteButton intent.
 */
package app.feed.model

internal object PayloadExtractor : io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(value: Any): Any =
        (value as ZenreRexIntent.OnShowFloatingWriteButton).isShown
}
