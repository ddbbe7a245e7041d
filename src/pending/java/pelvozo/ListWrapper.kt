/*
 * Wraps the template list into a TemplatesState with no filtering or reordering.
 */
package pelvozo

import iu.i_2

internal object ListWrapper : i_2<List<TemplateItem>, PostWriteState> {
    override fun apply(templates: List<TemplateItem>): PostWriteState = PostWriteState.TemplatesState(templates)
}
