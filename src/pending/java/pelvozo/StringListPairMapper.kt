/*
 * Unpacks a pair of body text and mention items into the two PostBodyState arguments, in that
 * order.
 */
package pelvozo

import iu.i_2

internal object StringListPairMapper : i_2<Pair<String, List<MentionItem>>, PostWriteState> {
    override fun apply(postInfo: Pair<String, List<MentionItem>>): PostWriteState = PostWriteState.PostBodyState(postInfo.first, postInfo.second)
}
