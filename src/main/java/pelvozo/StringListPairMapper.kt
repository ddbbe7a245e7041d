package pelvozo

import io.reactivex.rxjava3.functions.Function

internal object StringListPairMapper : Function<Pair<String, List<MentionItem>>, PostWriteState> {
    /**
     * The first element becomes the body text and the second its mention items.
     */
    override fun apply(postInfo: Pair<String, List<MentionItem>>): PostWriteState = PostWriteState.PostBodyState(postInfo.first, postInfo.second)
}
