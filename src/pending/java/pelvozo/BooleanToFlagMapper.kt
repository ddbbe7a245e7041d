/*
 * Wraps the success flag unchanged into a RegisterModeState.
 */
package pelvozo

import iu.i_2

internal object BooleanToFlagMapper : i_2<Boolean, PostWriteState> {
    override fun apply(isSuccess: Boolean): PostWriteState = PostWriteState.RegisterModeState(isSuccess)
}
