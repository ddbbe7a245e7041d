package pelvozo

import io.reactivex.rxjava3.functions.Function

/**
 * Wraps the chosen template unchanged as the selected-template state.
 */
object TemplateStateMapper: Function<Template, PostWriteState> {
    override fun apply(template: Template): PostWriteState = PostWriteState.SelectedTemplateState(template)
}
