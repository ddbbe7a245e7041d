/*
 * Wraps a template id into a RegisterResultState whose second argument is always true.
 */
package pelvozo

import iu.i_2

internal object LongToSelectionMapper : i_2<Long, PostWriteState> {
    override fun apply(templateId: Long): PostWriteState = PostWriteState.RegisterResultState(templateId, true)
}
