package pelvozo

import io.reactivex.rxjava3.functions.Function

internal object BooleanToFlagMapper : Function<Boolean, PostWriteState> {
    /**
     * Forwards the success flag as RegisterModeState for both true and false.
     */
    override fun apply(isSuccess: Boolean): PostWriteState = PostWriteState.RegisterModeState(isSuccess)
}
