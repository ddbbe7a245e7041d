package pelvozo

import io.reactivex.rxjava3.functions.Function

internal object BooleanStateMapper : Function<Boolean, PostWriteState> {
    /**
     * Forwards the modified flag as ValidRegisterState; both true and false produce a state.
     */
    override fun apply(isModified: Boolean):  PostWriteState = PostWriteState.ValidRegisterState(isModified)
}
