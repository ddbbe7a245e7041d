/*
 * Builds a MentionResultState whose opened flag is true only when the list is non-empty and ends
 * in a UserSuggestion, so a lone EmptySuggestion leaves it closed.
 */
package pelvozo

import iu.i_2

internal object UserTagsMapper : i_2<List<MentionSuggestion>, PostWriteState> {
    override fun apply(result: List<MentionSuggestion>): PostWriteState = PostWriteState.MentionResultState(
        result = result,
        opened = result.isNotEmpty() && result.last() is MentionSuggestion.UserSuggestion
    )
}
