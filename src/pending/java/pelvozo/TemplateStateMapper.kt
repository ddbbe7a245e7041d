/*
 * Wraps the chosen template in a SelectedTemplateState for the write screen.
 */
package pelvozo

import iu.i_2

object TemplateStateMapper: i_2<Template, PostWriteState> {
    override fun apply(template: Template): PostWriteState = PostWriteState.SelectedTemplateState(template)
}
