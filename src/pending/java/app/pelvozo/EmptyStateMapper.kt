package app.pelvozo

object EmptyStateMapper : iu.i_2<Unit, ZenreRexState> {
    override fun apply(it: Unit): ZenreRexState {
        // Every Unit emission yields ProgressState here, never IdleState.
        return ZenreRexState.ProgressState
    }
}
