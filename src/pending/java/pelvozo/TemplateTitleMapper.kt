/*
 * Builds an UpdateTextAreaState from the template's image ratio alone; None gives 0.0 because its
 * ratio is fixed at zero.
 */
package pelvozo

import iu.b_2

internal object TemplateTitleMapper : b_2<ComposeEvent.KeyboardStateChanged, TemplateItem, PostWriteState> {
    override fun apply(keyboardState: ComposeEvent.KeyboardStateChanged, template: TemplateItem): PostWriteState = PostWriteState.UpdateTextAreaState(template.imageRatio)
}
