package pelvozo

import io.reactivex.rxjava3.functions.BiFunction

internal object TemplateTitleMapper : BiFunction<ComposeEvent.KeyboardStateChanged, TemplateItem, PostWriteState> {
    /**
     * The keyboard event is not read; only imageRatio is forwarded, 0.0 for None.
     */
    override fun apply(keyboardState: ComposeEvent.KeyboardStateChanged, template: TemplateItem): PostWriteState = PostWriteState.UpdateTextAreaState(template.imageRatio)
}
