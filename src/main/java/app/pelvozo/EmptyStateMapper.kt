/*
 * Maps each Unit signal to the shared ProgressState object.
 */
package app.pelvozo

object EmptyStateMapper : io.reactivex.rxjava3.functions.Function<Unit, ZenreRexState> {
    override fun apply(it: Unit): ZenreRexState {
        return ZenreRexState.ProgressState
    }
}
