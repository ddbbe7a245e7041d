/*
 * Returns each tags state exactly as given, as the same instance.
 */
package pelvozo

import iu.i_2

object TagsStatePassthrough : i_2<PostWriteState.TagsState, PostWriteState.TagsState> {
    override fun apply(it: PostWriteState.TagsState): PostWriteState.TagsState = it
}
