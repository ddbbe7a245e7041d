package pelvozo

import io.reactivex.rxjava3.functions.Function

/**
 * Wraps the template list unchanged in a TemplatesState; empty lists pass through.
 */
internal object ListWrapper : Function<List<TemplateItem>, PostWriteState> {
    override fun apply(templates: List<TemplateItem>): PostWriteState = PostWriteState.TemplatesState(templates)
}
