package pelvozo

import io.reactivex.rxjava3.functions.Function

internal object LongToSelectionMapper : Function<Long, PostWriteState> {
    /**
     * The second argument of RegisterResultState is fixed to true for every id.
     */
    override fun apply(templateId: Long): PostWriteState = PostWriteState.RegisterResultState(templateId, true)
}
