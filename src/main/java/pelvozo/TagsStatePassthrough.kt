package pelvozo

import io.reactivex.rxjava3.functions.Function

/**
 * Returns the same instance, so nothing is copied or changed.
 */
object TagsStatePassthrough : Function<PostWriteState.TagsState, PostWriteState.TagsState> {
    override fun apply(it: PostWriteState.TagsState): PostWriteState.TagsState = it
}
