/*
 * Passes an UpdateTextAreaState through as itself, widening only its static type to
 * PostWriteState.
 */
package pelvozo

import iu.i_2

internal object IdentityMapper : i_2<PostWriteState.UpdateTextAreaState, PostWriteState> {
    override fun apply(state: PostWriteState.UpdateTextAreaState): PostWriteState = state
}
