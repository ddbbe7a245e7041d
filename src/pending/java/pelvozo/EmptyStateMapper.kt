/*
 * Maps any Boolean, true or false, to the single EmptyState.
 */
package pelvozo

import iu.i_2

object EmptyStateMapper: i_2<Boolean, PostWriteState> {
    override fun apply(value: Boolean): PostWriteState = PostWriteState.EmptyState
}
