/*
 * Wraps the modified flag unchanged into a ValidRegisterState.
 */
package pelvozo

import iu.i_2

internal object BooleanStateMapper : i_2<Boolean, PostWriteState> {
    override fun apply(isModified: Boolean):  PostWriteState = PostWriteState.ValidRegisterState(isModified)
}
