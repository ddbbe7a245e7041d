/*
 * Wraps the draft tag string unchanged into a LastTagState.
 */
package pelvozo

import iu.i_2

internal object StringToDraftMapper : i_2<String, PostWriteState> {
    override fun apply(draftTag: String): PostWriteState = PostWriteState.LastTagState(draftTag)
}
