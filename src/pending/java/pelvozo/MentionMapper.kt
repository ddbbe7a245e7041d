/*
 * Converts the mention items held in a MentionsState into response Mention objects and keeps the
 * body text beside them, so the output has the same pair shape as PostBodyMapper's.
 */
package pelvozo

import com.vellenor.data.remote.model.response.ZenreRexResponse
import iu.i_2

internal object MentionMapper : i_2<Pair<String, PostWriteState.MentionsState>, Pair<String, List<ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post.Mention>>> {
    override fun apply(bodyWithState: Pair<String, PostWriteState.MentionsState>): Pair<String, List<ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post.Mention>> {
        val (body, mentionsState) = bodyWithState
        // Copies only username and nickname and keeps the state's order; an empty state list gives
        // an empty mention list.
        val mentions = mentionsState.mentions.map {
            ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post.Mention(it.username, it.nickname)
        }
        return body to mentions
    }
}
