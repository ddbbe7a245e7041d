package pelvozo

import io.reactivex.rxjava3.functions.Function

internal object UserTagsMapper : Function<List<MentionSuggestion>, PostWriteState> {
    /**
     * Opened only when the last entry is a UserSuggestion; an EmptySuggestion ending keeps it
     * closed.
     */
    override fun apply(result: List<MentionSuggestion>): PostWriteState = PostWriteState.MentionResultState(
        result = result,
        opened = result.isNotEmpty() && result.last() is MentionSuggestion.UserSuggestion
    )
}
