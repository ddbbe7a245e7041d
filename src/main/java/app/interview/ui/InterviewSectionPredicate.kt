package app.interview.ui

import interview.InterviewListItem
import interview.InterviewState

/**
 * True when there are more than two items and none of them is a placeholder.
 */
object InterviewSectionPredicate : (InterviewState.InterviewItems) -> Boolean {
    override fun invoke(state: InterviewState.InterviewItems): Boolean {
        return state.run {
            // The combiner always adds a header and padding, so more than two means content.
            items.size > 2 && items.none { it is InterviewListItem.PlaceHolder }
        }
    }
}
