/*
 * Holds comment deques keyed by int, a float ratio and a last index.
 */
package app.comment4

import java.util.concurrent.ConcurrentLinkedDeque

data class GroupCutCommentItem(
    val map: MutableMap<Int, ConcurrentLinkedDeque<CutCommentListItem>>,
    val dyRatio: Float,
    val lastIndex: Int
)
