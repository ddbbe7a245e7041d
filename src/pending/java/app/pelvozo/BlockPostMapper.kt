package app.pelvozo

object BlockPostMapper : iu.i_2<Long, ZenreRexState> {
    override fun apply(it: Long): ZenreRexState {
        // Wraps the blocked post's id unchanged; no check on its value.
        return ZenreRexState.BlockPostResultState(it)
    }
}
