package pelvozo

import io.reactivex.rxjava3.functions.Function

internal object TemplateSelectionMapper : Function<ComposeEvent.KeyboardStateChanged, PostWriteState> {
    /**
     * Copies keyboard height and visibility into a KeyboardState; isShown becomes visible.
     */
    override fun apply(keyboardState: ComposeEvent.KeyboardStateChanged): PostWriteState = PostWriteState.KeyboardState(
        height = keyboardState.height,
        visible = keyboardState.isShown
    )
}
