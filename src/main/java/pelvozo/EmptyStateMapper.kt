package pelvozo

import io.reactivex.rxjava3.functions.Function

/**
 * The flag is ignored, and every input maps to the same EmptyState.
 */
object EmptyStateMapper: Function<Boolean, PostWriteState> {
    override fun apply(value: Boolean): PostWriteState = PostWriteState.EmptyState
}
