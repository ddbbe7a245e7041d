package pelvozo

import io.reactivex.rxjava3.functions.Function

/**
 * Passes the state through unchanged, only widening its type to PostWriteState.
 */
internal object IdentityMapper : Function<PostWriteState.UpdateTextAreaState, PostWriteState> {
    override fun apply(state: PostWriteState.UpdateTextAreaState): PostWriteState = state
}
