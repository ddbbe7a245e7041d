/*
 * Copies a keyboard change's height and shown flag into a KeyboardState, where isShown becomes
 * visible.
 */
package pelvozo

import iu.i_2

internal object TemplateSelectionMapper : i_2<ComposeEvent.KeyboardStateChanged, PostWriteState> {
    override fun apply(keyboardState: ComposeEvent.KeyboardStateChanged): PostWriteState = PostWriteState.KeyboardState(
        height = keyboardState.height,
        visible = keyboardState.isShown
    )
}
