package pelvozo

import io.reactivex.rxjava3.functions.Function

internal object StringToDraftMapper : Function<String, PostWriteState> {
    /**
     * Wraps the draft tag text in a LastTagState without any changes.
     */
    override fun apply(draftTag: String): PostWriteState = PostWriteState.LastTagState(draftTag)
}
