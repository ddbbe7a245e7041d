/*
 * Wraps a blocked post's id in BlockPostResultState for the state stream.
 */
package app.pelvozo

object BlockPostMapper : io.reactivex.rxjava3.functions.Function<Long, ZenreRexState> {
    override fun apply(it: Long): ZenreRexState {
        return ZenreRexState.BlockPostResultState(it)
    }
}
